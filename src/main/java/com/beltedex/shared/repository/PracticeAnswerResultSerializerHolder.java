/*
 * Returns the generated PracticeAnswerResult serializer, one shared object that every call gives
 * back.
 */
package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class PracticeAnswerResultSerializerHolder {

    /** Lookup for the [PracticeAnswerResult] generated serializer. */
    public final KSerializer<PracticeAnswerResult> serializer() {
        return PracticeAnswerResult.$serializer.INSTANCE;
    }
}

/*
 * Gives callers PracticeSkipResult's generated serializer, the same object each time.
 */
package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class PracticeSkipResultSerializerHolder {

    /** Lookup for the [PracticeSkipResult] generated serializer. */
    public final KSerializer<PracticeSkipResult> serializer() {
        return PracticeSkipResult.$serializer.INSTANCE;
    }
}

/*
 * Gives callers the generated CoachTurnResponse serializer by reading its static INSTANCE field.
 */
package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class CoachTurnResponseSerializerHolder {

    /** Lookup for the [CoachTurnResponse] generated serializer. */
    public final KSerializer<CoachTurnResponse> serializer() {
        return CoachTurnResponse.$serializer.INSTANCE;
    }
}

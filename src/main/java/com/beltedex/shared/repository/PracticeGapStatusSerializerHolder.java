/*
 * Returns the generated PracticeGapStatus serializer by reading its static INSTANCE field.
 */
package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class PracticeGapStatusSerializerHolder {

    /** Lookup for the [PracticeGapStatus] generated serializer. */
    public final KSerializer<PracticeGapStatus> serializer() {
        return PracticeGapStatus.$serializer.INSTANCE;
    }
}

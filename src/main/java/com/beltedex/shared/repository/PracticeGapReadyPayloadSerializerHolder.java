/*
 * Exposes PracticeGapReadyPayload's generated serializer singleton for use with
 * kotlinx.serialization formats.
 */
package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class PracticeGapReadyPayloadSerializerHolder {

    /** Lookup for the [PracticeGapReadyPayload] generated serializer. */
    public final KSerializer<PracticeGapReadyPayload> serializer() {
        return PracticeGapReadyPayload.$serializer.INSTANCE;
    }
}

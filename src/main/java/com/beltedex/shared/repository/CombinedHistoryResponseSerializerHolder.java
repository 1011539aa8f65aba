/*
 * Exposes CombinedHistoryResponse's generated serializer singleton for encoding and decoding
 * through kotlinx.serialization.
 */
package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class CombinedHistoryResponseSerializerHolder {

    /** Lookup for the [CombinedHistoryResponse] generated serializer. */
    public final KSerializer<CombinedHistoryResponse> serializer() {
        return CombinedHistoryResponse.$serializer.INSTANCE;
    }
}

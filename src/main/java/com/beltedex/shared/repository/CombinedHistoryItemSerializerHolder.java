/*
 * Returns the generated CombinedHistoryItem serializer object and creates nothing new on any call.
 */
package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class CombinedHistoryItemSerializerHolder {

    /** Lookup for the [CombinedHistoryItem] generated serializer. */
    public final KSerializer<CombinedHistoryItem> serializer() {
        return CombinedHistoryItem.$serializer.INSTANCE;
    }
}

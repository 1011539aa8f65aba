package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class ProgressStatsSerializerHolder {

    /** Lookup for the [ProgressStats] generated serializer. */
    public final KSerializer<ProgressStats> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return ProgressStats.$serializer.INSTANCE;
    }
}

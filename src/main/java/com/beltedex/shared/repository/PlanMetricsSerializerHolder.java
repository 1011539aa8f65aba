package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class PlanMetricsSerializerHolder {

    /** Lookup for the [PlanMetrics] generated serializer. */
    public final KSerializer<PlanMetrics> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return PlanMetrics.$serializer.INSTANCE;
    }
}

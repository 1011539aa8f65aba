package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class PlanMilestoneSerializerHolder {

    /** Lookup for the [PlanMilestone] generated serializer. */
    public final KSerializer<PlanMilestone> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return PlanMilestone.$serializer.INSTANCE;
    }
}

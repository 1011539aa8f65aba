package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class PlanScheduleWeekSerializerHolder {

    /** Lookup for the [PlanScheduleWeek] generated serializer. */
    public final KSerializer<PlanScheduleWeek> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return PlanScheduleWeek.$serializer.INSTANCE;
    }
}

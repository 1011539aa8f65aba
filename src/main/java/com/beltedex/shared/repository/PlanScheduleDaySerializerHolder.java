package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class PlanScheduleDaySerializerHolder {

    /** Lookup for the [PlanScheduleDay] generated serializer. */
    public final KSerializer<PlanScheduleDay> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return PlanScheduleDay.$serializer.INSTANCE;
    }
}

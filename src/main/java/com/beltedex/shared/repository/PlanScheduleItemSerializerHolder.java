package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class PlanScheduleItemSerializerHolder {

    /** Lookup for the [PlanScheduleItem] generated serializer. */
    public final KSerializer<PlanScheduleItem> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return PlanScheduleItem.$serializer.INSTANCE;
    }
}

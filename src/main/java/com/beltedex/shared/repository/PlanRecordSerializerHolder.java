package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class PlanRecordSerializerHolder {

    /** Lookup for the [PlanRecord] generated serializer. */
    public final KSerializer<PlanRecord> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return PlanRecord.$serializer.INSTANCE;
    }
}

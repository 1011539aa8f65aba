package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class PlanRecordExamSerializerHolder {

    /** Lookup for the [PlanRecordExam] generated serializer. */
    public final KSerializer<PlanRecordExam> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return PlanRecordExam.$serializer.INSTANCE;
    }
}

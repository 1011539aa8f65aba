package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class ExamReadinessSerializerHolder {

    /** Lookup for the [ExamReadiness] generated serializer. */
    public final KSerializer<ExamReadiness> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return ExamReadiness.$serializer.INSTANCE;
    }
}

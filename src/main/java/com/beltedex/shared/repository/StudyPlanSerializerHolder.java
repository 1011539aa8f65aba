package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class StudyPlanSerializerHolder {

    /** Lookup for the [StudyPlan] generated serializer. */
    public final KSerializer<StudyPlan> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return StudyPlan.$serializer.INSTANCE;
    }
}

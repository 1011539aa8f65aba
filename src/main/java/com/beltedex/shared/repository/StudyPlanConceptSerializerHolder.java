package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class StudyPlanConceptSerializerHolder {

    /** Lookup for the [StudyPlanConcept] generated serializer. */
    public final KSerializer<StudyPlanConcept> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return StudyPlanConcept.$serializer.INSTANCE;
    }
}

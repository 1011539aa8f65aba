package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class StudyPhaseSerializerHolder {

    /** Lookup for the [StudyPhase] generated serializer. */
    public final KSerializer<StudyPhase> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return StudyPhase.$serializer.INSTANCE;
    }
}

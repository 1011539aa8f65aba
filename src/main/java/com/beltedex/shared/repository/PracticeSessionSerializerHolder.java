package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class PracticeSessionSerializerHolder {

    /** Lookup for the [PracticeSession] generated serializer. */
    public final KSerializer<PracticeSession> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return PracticeSession.$serializer.INSTANCE;
    }
}

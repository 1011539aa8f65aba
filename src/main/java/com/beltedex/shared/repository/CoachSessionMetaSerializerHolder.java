package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class CoachSessionMetaSerializerHolder {

    /** Lookup for the [CoachSessionMeta] generated serializer. */
    public final KSerializer<CoachSessionMeta> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return CoachSessionMeta.$serializer.INSTANCE;
    }
}

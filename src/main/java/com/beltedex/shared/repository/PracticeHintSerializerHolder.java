package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class PracticeHintSerializerHolder {

    /** Lookup for the [PracticeHint] generated serializer. */
    public final KSerializer<PracticeHint> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return PracticeHint.$serializer.INSTANCE;
    }
}

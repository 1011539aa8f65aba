package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class PracticeProgressSerializerHolder {

    /** Lookup for the [PracticeProgress] generated serializer. */
    public final KSerializer<PracticeProgress> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return PracticeProgress.$serializer.INSTANCE;
    }
}

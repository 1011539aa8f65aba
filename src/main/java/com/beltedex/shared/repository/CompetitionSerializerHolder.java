package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class CompetitionSerializerHolder {

    /** Lookup for the [Competition] generated serializer. */
    public final KSerializer<Competition> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return Competition.$serializer.INSTANCE;
    }
}

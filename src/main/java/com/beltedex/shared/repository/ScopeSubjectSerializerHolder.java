package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class ScopeSubjectSerializerHolder {

    /** Lookup for the [ScopeSubject] generated serializer. */
    public final KSerializer<ScopeSubject> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return ScopeSubject.$serializer.INSTANCE;
    }
}

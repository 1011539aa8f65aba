package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class ScopeTreeSerializerHolder {

    /** Lookup for the [ScopeTree] generated serializer. */
    public final KSerializer<ScopeTree> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return ScopeTree.$serializer.INSTANCE;
    }
}

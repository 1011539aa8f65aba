package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class ScopeTopicSerializerHolder {

    /** Lookup for the [ScopeTopic] generated serializer. */
    public final KSerializer<ScopeTopic> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return ScopeTopic.$serializer.INSTANCE;
    }
}

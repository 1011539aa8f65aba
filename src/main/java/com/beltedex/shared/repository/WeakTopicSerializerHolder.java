package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class WeakTopicSerializerHolder {

    /** Lookup for the [WeakTopic] generated serializer. */
    public final KSerializer<WeakTopic> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return WeakTopic.$serializer.INSTANCE;
    }
}

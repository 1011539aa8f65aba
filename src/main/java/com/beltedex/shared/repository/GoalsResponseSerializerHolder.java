package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class GoalsResponseSerializerHolder {

    /** Lookup for the [GoalsResponse] generated serializer. */
    public final KSerializer<GoalsResponse> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return GoalsResponse.$serializer.INSTANCE;
    }
}

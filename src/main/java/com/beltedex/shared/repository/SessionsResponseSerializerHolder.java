package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class SessionsResponseSerializerHolder {

    /** Lookup for the [SessionsResponse] generated serializer. */
    public final KSerializer<SessionsResponse> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return SessionsResponse.$serializer.INSTANCE;
    }
}

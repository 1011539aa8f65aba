package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class AuthMeSerializerHolder {

    /** Lookup for the [AuthMe] generated serializer. */
    public final KSerializer<AuthMe> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return AuthMe.$serializer.INSTANCE;
    }
}

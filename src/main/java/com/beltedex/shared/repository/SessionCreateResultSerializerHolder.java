/*
 * Gives callers SessionCreateResult's generated serializer without creating a new object.
 */
package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class SessionCreateResultSerializerHolder {

    /** Lookup for the [SessionCreateResult] generated serializer. */
    public final KSerializer<SessionCreateResult> serializer() {
        return SessionCreateResult.$serializer.INSTANCE;
    }
}

/*
 * Returns the generated SessionFetchResult serializer, the same singleton on every call.
 */
package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class SessionFetchResultSerializerHolder {

    /** Lookup for the [SessionFetchResult] generated serializer. */
    public final KSerializer<SessionFetchResult> serializer() {
        return SessionFetchResult.$serializer.INSTANCE;
    }
}

package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class DoubtsResponseSerializerHolder {

    /** Lookup for the [DoubtsResponse] generated serializer. */
    public final KSerializer<DoubtsResponse> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return DoubtsResponse.$serializer.INSTANCE;
    }
}

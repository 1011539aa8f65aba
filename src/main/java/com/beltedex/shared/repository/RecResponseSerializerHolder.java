package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class RecResponseSerializerHolder {

    /** Lookup for the [RecResponse] generated serializer. */
    public final KSerializer<RecResponse> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return RecResponse.$serializer.INSTANCE;
    }
}

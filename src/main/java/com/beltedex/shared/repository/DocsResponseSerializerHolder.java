package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class DocsResponseSerializerHolder {

    /** Lookup for the [DocsResponse] generated serializer. */
    public final KSerializer<DocsResponse> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return DocsResponse.$serializer.INSTANCE;
    }
}

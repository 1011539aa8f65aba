package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class FoldersResponseSerializerHolder {

    /** Lookup for the [FoldersResponse] generated serializer. */
    public final KSerializer<FoldersResponse> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return FoldersResponse.$serializer.INSTANCE;
    }
}

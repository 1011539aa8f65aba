package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class VoiceCatalogSerializerHolder {

    /** Lookup for the [VoiceCatalog] generated serializer. */
    public final KSerializer<VoiceCatalog> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return VoiceCatalog.$serializer.INSTANCE;
    }
}

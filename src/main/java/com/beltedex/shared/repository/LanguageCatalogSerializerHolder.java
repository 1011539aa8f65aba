package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class LanguageCatalogSerializerHolder {

    /** Lookup for the [LanguageCatalog] generated serializer. */
    public final KSerializer<LanguageCatalog> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return LanguageCatalog.$serializer.INSTANCE;
    }
}

package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class ConceptsResponseSerializerHolder {

    /** Lookup for the [ConceptsResponse] generated serializer. */
    public final KSerializer<ConceptsResponse> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return ConceptsResponse.$serializer.INSTANCE;
    }
}

package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class ScopeConceptSerializerHolder {

    /** Lookup for the [ScopeConcept] generated serializer. */
    public final KSerializer<ScopeConcept> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return ScopeConcept.$serializer.INSTANCE;
    }
}

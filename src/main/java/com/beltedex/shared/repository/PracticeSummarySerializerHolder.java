package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class PracticeSummarySerializerHolder {

    /** Lookup for the [PracticeSummary] generated serializer. */
    public final KSerializer<PracticeSummary> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return PracticeSummary.$serializer.INSTANCE;
    }
}

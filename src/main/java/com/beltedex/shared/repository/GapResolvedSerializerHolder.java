package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class GapResolvedSerializerHolder {

    /** Lookup for the [GapResolved] generated serializer. */
    public final KSerializer<GapResolved> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return GapResolved.$serializer.INSTANCE;
    }
}

package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class PrizeTierSerializerHolder {

    /** Lookup for the [PrizeTier] generated serializer. */
    public final KSerializer<PrizeTier> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return PrizeTier.$serializer.INSTANCE;
    }
}

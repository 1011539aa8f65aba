package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class MasteryResponseSerializerHolder {

    /** Lookup for the [MasteryResponse] generated serializer. */
    public final KSerializer<MasteryResponse> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return MasteryResponse.$serializer.INSTANCE;
    }
}

package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class ReviewDueItemSerializerHolder {

    /** Lookup for the [ReviewDueItem] generated serializer. */
    public final KSerializer<ReviewDueItem> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return ReviewDueItem.$serializer.INSTANCE;
    }
}

/*
 * Gives callers the generated DiscussionsResponse serializer through its static INSTANCE field.
 */
package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class DiscussionsResponseSerializerHolder {

    /** Lookup for the [DiscussionsResponse] generated serializer. */
    public final KSerializer<DiscussionsResponse> serializer() {
        return DiscussionsResponse.$serializer.INSTANCE;
    }
}

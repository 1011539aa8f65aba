/*
 * Gives callers WeakTopicsResponse's generated serializer through a stateless holder method.
 */
package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class WeakTopicsResponseSerializerHolder {

    /** Lookup for the [WeakTopicsResponse] generated serializer. */
    public final KSerializer<WeakTopicsResponse> serializer() {
        return WeakTopicsResponse.$serializer.INSTANCE;
    }
}

/*
 * Returns the generated DoubtCreateRequest serializer, a shared singleton that is never rebuilt.
 */
package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class DoubtCreateRequestSerializerHolder {

    /** Lookup for the [DoubtCreateRequest] generated serializer. */
    public final KSerializer<DoubtCreateRequest> serializer() {
        return DoubtCreateRequest.$serializer.INSTANCE;
    }
}

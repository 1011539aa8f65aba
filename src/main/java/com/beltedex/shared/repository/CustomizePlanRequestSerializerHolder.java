/*
 * Returns the generated CustomizePlanRequest serializer for use when the request body is encoded.
 */
package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class CustomizePlanRequestSerializerHolder {

    /** Lookup for the [CustomizePlanRequest] generated serializer. */
    public final KSerializer<CustomizePlanRequest> serializer() {
        return CustomizePlanRequest.$serializer.INSTANCE;
    }
}

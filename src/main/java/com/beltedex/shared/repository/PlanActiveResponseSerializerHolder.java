/*
 * Returns PlanActiveResponse's generated serializer without creating any new object.
 */
package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class PlanActiveResponseSerializerHolder {

    /** Lookup for the [PlanActiveResponse] generated serializer. */
    public final KSerializer<PlanActiveResponse> serializer() {
        return PlanActiveResponse.$serializer.INSTANCE;
    }
}

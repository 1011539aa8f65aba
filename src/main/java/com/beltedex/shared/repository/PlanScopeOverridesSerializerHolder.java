/*
 * Gives callers PlanScopeOverrides' generated serializer through a stateless holder method.
 */
package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class PlanScopeOverridesSerializerHolder {

    /** Lookup for the [PlanScopeOverrides] generated serializer. */
    public final KSerializer<PlanScopeOverrides> serializer() {
        return PlanScopeOverrides.$serializer.INSTANCE;
    }
}

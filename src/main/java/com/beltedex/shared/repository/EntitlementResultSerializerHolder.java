/*
 * Gives callers EntitlementResult's generated serializer through a holder that keeps no state.
 */
package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class EntitlementResultSerializerHolder {

    /** Lookup for the [EntitlementResult] generated serializer. */
    public final KSerializer<EntitlementResult> serializer() {
        return EntitlementResult.$serializer.INSTANCE;
    }
}

/*
 * Returns DashboardResponse's generated serializer singleton, the same object on each call.
 */
package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class DashboardResponseSerializerHolder {

    /** Lookup for the [DashboardResponse] generated serializer. */
    public final KSerializer<DashboardResponse> serializer() {
        return DashboardResponse.$serializer.INSTANCE;
    }
}

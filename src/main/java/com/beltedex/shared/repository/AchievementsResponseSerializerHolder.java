/*
 * Gives callers the generated AchievementsResponse serializer without going through the type's own
 * companion.
 */
package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class AchievementsResponseSerializerHolder {

    /** Lookup for the [AchievementsResponse] generated serializer. */
    public final KSerializer<AchievementsResponse> serializer() {
        return AchievementsResponse.$serializer.INSTANCE;
    }
}

/*
 * Returns the generated LeaderboardStanding serializer object that kotlinx.serialization produced
 * for the type.
 */
package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class LeaderboardStandingSerializerHolder {

    /** Lookup for the [LeaderboardStanding] generated serializer. */
    public final KSerializer<LeaderboardStanding> serializer() {
        return LeaderboardStanding.$serializer.INSTANCE;
    }
}

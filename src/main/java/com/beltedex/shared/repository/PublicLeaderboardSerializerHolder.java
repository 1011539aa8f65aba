/*
 * Returns the generated PublicLeaderboard serializer by reading the static singleton field.
 */
package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class PublicLeaderboardSerializerHolder {

    /** Lookup for the [PublicLeaderboard] generated serializer. */
    public final KSerializer<PublicLeaderboard> serializer() {
        return PublicLeaderboard.$serializer.INSTANCE;
    }
}

/*
 * Returns LeaderboardTopRow's generated serializer, the same singleton for every caller.
 */
package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class LeaderboardTopRowSerializerHolder {

    /** Lookup for the [LeaderboardTopRow] generated serializer. */
    public final KSerializer<LeaderboardTopRow> serializer() {
        return LeaderboardTopRow.$serializer.INSTANCE;
    }
}

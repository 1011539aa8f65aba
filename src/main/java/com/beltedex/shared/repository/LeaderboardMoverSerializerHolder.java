package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class LeaderboardMoverSerializerHolder {

    /** Lookup for the [LeaderboardMover] generated serializer. */
    public final KSerializer<LeaderboardMover> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return LeaderboardMover.$serializer.INSTANCE;
    }
}

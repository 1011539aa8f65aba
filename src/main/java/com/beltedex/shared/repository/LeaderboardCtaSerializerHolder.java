package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class LeaderboardCtaSerializerHolder {

    /** Lookup for the [LeaderboardCta] generated serializer. */
    public final KSerializer<LeaderboardCta> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return LeaderboardCta.$serializer.INSTANCE;
    }
}

package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class VoiceQuotaSerializerHolder {

    /** Lookup for the [VoiceQuota] generated serializer. */
    public final KSerializer<VoiceQuota> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return VoiceQuota.$serializer.INSTANCE;
    }
}

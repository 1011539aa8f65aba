package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class VoiceConfigSerializerHolder {

    /** Lookup for the [VoiceConfig] generated serializer. */
    public final KSerializer<VoiceConfig> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return VoiceConfig.$serializer.INSTANCE;
    }
}

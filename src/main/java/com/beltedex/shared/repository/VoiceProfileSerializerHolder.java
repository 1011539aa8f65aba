package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class VoiceProfileSerializerHolder {

    /** Lookup for the [VoiceProfile] generated serializer. */
    public final KSerializer<VoiceProfile> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return VoiceProfile.$serializer.INSTANCE;
    }
}

/*
 * Returns ActiveVoiceSession's generated serializer singleton, ready to pass to encode or decode
 * calls.
 */
package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class ActiveVoiceSessionSerializerHolder {

    /** Lookup for the [ActiveVoiceSession] generated serializer. */
    public final KSerializer<ActiveVoiceSession> serializer() {
        return ActiveVoiceSession.$serializer.INSTANCE;
    }
}

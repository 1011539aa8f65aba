/*
 * Returns the generated singleton serializer for ActiveVoiceSessionEnvelope, so each call yields
 * the same object.
 */
package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class ActiveVoiceSessionEnvelopeSerializerHolder {

    /** Lookup for the [ActiveVoiceSessionEnvelope] generated serializer. */
    public final KSerializer<ActiveVoiceSessionEnvelope> serializer() {
        return ActiveVoiceSessionEnvelope.$serializer.INSTANCE;
    }
}

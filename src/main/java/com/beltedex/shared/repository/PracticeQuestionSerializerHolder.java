package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class PracticeQuestionSerializerHolder {

    /** Lookup for the [PracticeQuestion] generated serializer. */
    public final KSerializer<PracticeQuestion> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return PracticeQuestion.$serializer.INSTANCE;
    }
}

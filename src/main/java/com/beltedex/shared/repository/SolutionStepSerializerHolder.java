package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class SolutionStepSerializerHolder {

    /** Lookup for the [SolutionStep] generated serializer. */
    public final KSerializer<SolutionStep> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return SolutionStep.$serializer.INSTANCE;
    }
}

package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class DoubtEnrollmentSerializerHolder {

    /** Lookup for the [DoubtEnrollment] generated serializer. */
    public final KSerializer<DoubtEnrollment> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return DoubtEnrollment.$serializer.INSTANCE;
    }
}

/*
 * Gives callers the generated NextConceptResult serializer by reading the static singleton field.
 */
package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class NextConceptResultSerializerHolder {

    /** Lookup for the [NextConceptResult] generated serializer. */
    public final KSerializer<NextConceptResult> serializer() {
        return NextConceptResult.$serializer.INSTANCE;
    }
}

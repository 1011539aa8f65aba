/*
 * Gives callers the generated CompetitionsResponse serializer by reading the static singleton
 * field.
 */
package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class CompetitionsResponseSerializerHolder {

    /** Lookup for the [CompetitionsResponse] generated serializer. */
    public final KSerializer<CompetitionsResponse> serializer() {
        return CompetitionsResponse.$serializer.INSTANCE;
    }
}

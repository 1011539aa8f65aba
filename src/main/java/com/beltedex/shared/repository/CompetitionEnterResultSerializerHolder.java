/*
 * Returns the generated CompetitionEnterResult serializer, one shared object that every call gives
 * back.
 */
package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class CompetitionEnterResultSerializerHolder {

    /** Lookup for the [CompetitionEnterResult] generated serializer. */
    public final KSerializer<CompetitionEnterResult> serializer() {
        return CompetitionEnterResult.$serializer.INSTANCE;
    }
}

/*
 * Returns PracticeSummaryStats' generated serializer singleton, ready for encode and decode calls.
 */
package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class PracticeSummaryStatsSerializerHolder {

    /** Lookup for the [PracticeSummaryStats] generated serializer. */
    public final KSerializer<PracticeSummaryStats> serializer() {
        return PracticeSummaryStats.$serializer.INSTANCE;
    }
}

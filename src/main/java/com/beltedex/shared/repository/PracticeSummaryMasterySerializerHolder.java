/*
 * Gives callers the generated PracticeSummaryMastery serializer, shared and never rebuilt between
 * calls.
 */
package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class PracticeSummaryMasterySerializerHolder {

    /** Lookup for the [PracticeSummaryMastery] generated serializer. */
    public final KSerializer<PracticeSummaryMastery> serializer() {
        return PracticeSummaryMastery.$serializer.INSTANCE;
    }
}

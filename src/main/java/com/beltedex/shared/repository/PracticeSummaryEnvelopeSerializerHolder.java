/*
 * Returns PracticeSummaryEnvelope's generated serializer singleton through a holder that keeps no
 * state.
 */
package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class PracticeSummaryEnvelopeSerializerHolder {

    /** Lookup for the [PracticeSummaryEnvelope] generated serializer. */
    public final KSerializer<PracticeSummaryEnvelope> serializer() {
        return PracticeSummaryEnvelope.$serializer.INSTANCE;
    }
}

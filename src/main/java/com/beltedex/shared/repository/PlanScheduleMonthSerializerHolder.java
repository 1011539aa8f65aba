/*
 * Returns the generated PlanScheduleMonth serializer singleton for encoding and decoding.
 */
package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class PlanScheduleMonthSerializerHolder {

    /** Lookup for the [PlanScheduleMonth] generated serializer. */
    public final KSerializer<PlanScheduleMonth> serializer() {
        return PlanScheduleMonth.$serializer.INSTANCE;
    }
}

/*
 * Returns the single shared kotlinx serializer used for StudyPlanItem values.
 */
package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class StudyPlanItemCompanion {
    public final KSerializer serializer() {
        return StudyPlanItem.$serializer.INSTANCE;
    }
}

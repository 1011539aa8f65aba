/*
 * Returns the single shared kotlinx serializer instance used for SubjectReadiness values.
 */
package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class SubjectReadinessCompanion {
    public final KSerializer serializer() {
        return SubjectReadiness.$serializer.INSTANCE;
    }
}

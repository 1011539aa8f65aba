/*
 * Carries optional plan-customization choices, each sent under a snake_case key.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All four fields default to null, so callers set only the choices they change.
 */
@Serializable
data class CustomizePlanRequest(
    @SerialName("additional_exam_ids") val additionalExamIds: List<Int>? = null,
    @SerialName("include_core") val includeCore: Boolean? = null,
    @SerialName("include_subject_ids") val includeSubjectIds: List<String>? = null,
    @SerialName("exclude_concept_ids") val excludeConceptIds: List<String>? = null
)

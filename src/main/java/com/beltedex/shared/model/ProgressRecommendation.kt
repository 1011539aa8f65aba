/*
 * Serializable recommendation record whose snake_case JSON keys map onto camelCase properties, and
 * every field has a default.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent id and numeric keys decode to null, while absent text keys decode to empty strings.
 */
@Serializable
data class ProgressRecommendation(
    val kind: String = "mastery_loop",
    @SerialName("scope_concept_id") val scopeConceptId: String? = null,
    @SerialName("scope_name") val scopeName: String = "",
    val label: String = "",
    val why: String = "",
    @SerialName("expected_lift_pct") val expectedLiftPct: Double? = null,
    @SerialName("eta_min") val etaMin: Int? = null,
    @SerialName("exam_id") val examId: String? = null,
)

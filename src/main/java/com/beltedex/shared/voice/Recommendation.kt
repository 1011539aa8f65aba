package com.beltedex.shared.voice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Recommendation payload.
 */
@Serializable
data class Recommendation(
    val kind: String,
    @SerialName("scope_concept_id") val scopeConceptId: String,
    @SerialName("scope_name") val scopeName: String,
    val label: String,
    val why: String,
    @SerialName("expected_lift_pct") val expectedLiftPct: Float = 0f,
    /** Estimated minutes. */
    @SerialName("eta_min") val etaMin: Int = 0,
    @SerialName("exam_id") val examId: String? = null,
)

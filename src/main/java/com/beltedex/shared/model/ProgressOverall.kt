/*
 * Carries overall progress figures decoded from JSON, plus an optional nested projection; all
 * fields default to null, so absent keys decode.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Of the percentage fields, readinessPct alone is a Double.
 */
@Serializable
data class ProgressOverall(
    val pct: Int? = null,
    val level: String? = null,
    val gap: Int? = null,
    val assessed: Int? = null,
    @SerialName("scope_total") val scopeTotal: Int? = null,
    @SerialName("coverage_pct") val coveragePct: Int? = null,
    @SerialName("mastery_of_practiced") val masteryOfPracticed: Int? = null,
    @SerialName("readiness_pct") val readinessPct: Double? = null,
    val projected: ProgressProjection? = null,
)

/*
 * Holds current and projected scores with a ci_low to ci_high range, plus per-subject projections
 * keyed by string; absent numbers default to zero.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScoreProjection(
    val current: Float = 0f,
    val projected: Float = 0f,
    @SerialName("ci_low") val ciLow: Float = 0f,
    @SerialName("ci_high") val ciHigh: Float = 0f,
    @SerialName("by_subject") val bySubject: Map<String, SubjectProjection> = emptyMap(),
    @SerialName("as_of") val asOf: String? = null,
)

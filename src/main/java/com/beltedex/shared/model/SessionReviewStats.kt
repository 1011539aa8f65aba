/*
 * Serializable session review figures keyed by snake_case JSON names; accuracyPct is stored as
 * given rather than computed from the check counts, and absent theta keys decode to null.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SessionReviewStats(
    @SerialName("checks_total") val checksTotal: Int = 0,
    @SerialName("checks_correct") val checksCorrect: Int = 0,
    @SerialName("accuracy_pct") val accuracyPct: Float = 0f,
    @SerialName("misconceptions_active") val misconceptionsActive: Int = 0,
    @SerialName("theta_before") val thetaBefore: Float? = null,
    @SerialName("theta_after") val thetaAfter: Float? = null,
)

/*
 * Carries one plan's progress figures as decoded from JSON with snake_case keys.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let absent keys decode to null or zero rather than fail.
 */
@Serializable
data class PlanMetrics(
    @SerialName("plan_id") val planId: String? = null,
    @SerialName("progress_pct") val progressPct: Float = 0f,
    @SerialName("on_pace") val onPace: Boolean? = null,
    @SerialName("predicted_completion") val predictedCompletion: String? = null,
    @SerialName("days_remaining") val daysRemaining: Int = 0,
)

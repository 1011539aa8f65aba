package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Voice usage quota snapshot.
 */
@Serializable
data class VoiceQuota(
    @SerialName("monthly_minutes") val monthlyMinutes: Double = 0.0,
    @SerialName("purchased_minutes") val purchasedMinutes: Double = 0.0,
    @SerialName("minutes_used") val minutesUsed: Double = 0.0,
    @SerialName("minutes_remaining") val minutesRemaining: Double = 0.0,
    @SerialName("usage_percent") val usagePercent: Float = 0f,
    @SerialName("quota_warning") val quotaWarning: Boolean = false,
)

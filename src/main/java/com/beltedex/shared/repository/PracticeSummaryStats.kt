/*
 * Holds practice totals decoded from snake_case JSON keys through kotlinx.serialization, where
 * every field defaults to zero when its key is absent.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PracticeSummaryStats(
    @SerialName("total_attempted") val totalAttempted: Int = 0,
    @SerialName("total_correct") val totalCorrect: Int = 0,
    @SerialName("accuracy") val accuracy: Float = 0f,
    @SerialName("avg_time_sec") val avgTimeSec: Float = 0f,
    @SerialName("total_hints_used") val totalHintsUsed: Int = 0,
)

/*
 * Holds a serializable snapshot of practice streak and answer totals.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys take defaults, so an empty object requires a streak of 2.
 */
@Serializable
data class PracticeProgress(
    val streak: Int = 0,
    @SerialName("streak_required") val streakRequired: Int = 2,
    @SerialName("total_correct") val totalCorrect: Int = 0,
    @SerialName("total_attempted") val totalAttempted: Int = 0
)

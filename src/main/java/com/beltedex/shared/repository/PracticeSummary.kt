/*
 * Flat, serializable set of practice session summary figures, mapping snake_case JSON keys onto
 * camelCase properties.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload missing any key still decodes, yielding zero, false
 * or an empty exit reason instead of failing.
 */
@Serializable
data class PracticeSummary(
    @SerialName("total_questions") val totalQuestions: Int = 0,
    @SerialName("correct_answers") val correctAnswers: Int = 0,
    @SerialName("accuracy") val accuracy: Float = 0f,
    @SerialName("passed") val passed: Boolean = false,
    @SerialName("mastery_level") val masteryLevel: Float = 0f,
    @SerialName("time_spent_sec") val timeSpentSec: Float = 0f,
    @SerialName("theta_start") val thetaStart: Float = 0f,
    @SerialName("theta_end") val thetaEnd: Float = 0f,
    @SerialName("theta_change") val thetaChange: Float = 0f,
    @SerialName("exit_reason") val exitReason: String = "",
    @SerialName("hints_used") val hintsUsed: Int = 0,
)

/*
 * Carries per-answer feedback fields; each is nullable and defaults to null when its key is
 * absent.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AssessmentAnswerResult(
    @SerialName("is_correct") val isCorrect: Boolean? = null,
    val explanation: String? = null,
    @SerialName("correct_answer") val correctAnswer: String? = null
)

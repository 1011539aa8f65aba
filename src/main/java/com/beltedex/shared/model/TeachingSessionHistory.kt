/*
 * Summarizes a teaching session's progress counts, timing and accuracy, with fields mapped to
 * snake_case JSON keys.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty JSON object decodes to zero counts and blank strings.
 * Times stay unparsed strings, and accuracy is kept as received rather than computed from the
 * answer counts.
 */
@Serializable
data class TeachingSessionHistory(
    @SerialName("session_id") val sessionId: String = "",
    @SerialName("goal_id") val goalId: Int = 0,
    val subject: String = "",
    val topic: String = "",
    val state: String = "",
    @SerialName("cards_completed") val cardsCompleted: Int = 0,
    @SerialName("questions_answered") val questionsAnswered: Int = 0,
    @SerialName("correct_answers") val correctAnswers: Int = 0,
    @SerialName("start_time") val startTime: String = "",
    @SerialName("completed_at") val completedAt: String? = null,
    @SerialName("duration_seconds") val durationSeconds: Int = 0,
    val accuracy: Float = 0f,
    @SerialName("current_card_id") val currentCardId: String? = null,
)

/*
 * Holds one finished session decoded with kotlinx.serialization, where @SerialName maps the
 * snake_case JSON keys onto camelCase properties.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only sessionId has no default, so decoding fails without session_id, while any other missing key
 * becomes null, empty text or zero.
 */
@Serializable
data class RecentSession(
    @SerialName("session_id") val sessionId: String,
    @SerialName("concept_id") val conceptId: String? = null,
    @SerialName("concept_name") val conceptName: String = "",
    val subject: String = "",
    @SerialName("completed_at") val completedAt: String = "",
    @SerialName("duration_min") val durationMin: Int = 0,
    @SerialName("mastery_gained") val masteryGained: Float = 0f,
    @SerialName("segments_completed") val segmentsCompleted: Int = 0,
    @SerialName("correct_answers") val correctAnswers: Int = 0,
    @SerialName("total_questions") val totalQuestions: Int = 0,
)

/*
 * Serializable record of an assessment's outcome, mapped to snake_case JSON keys through
 * SerialName. Every property has a default, so keys missing from the payload decode to zero,
 * false, an empty string or an empty collection.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Counts, percentage and passed are stored as received; nothing here derives them from score,
 * maxScore or the questions list.
 */
@Serializable
data class AssessmentResults(
    @SerialName("assessment_id") val assessmentId: String = "",
    val score: Float = 0f,
    @SerialName("max_score") val maxScore: Float = 0f,
    val percentage: Float = 0f,
    val passed: Boolean = false,
    @SerialName("total_questions") val totalQuestions: Int = 0,
    @SerialName("correct_count") val correctCount: Int = 0,
    @SerialName("incorrect_count") val incorrectCount: Int = 0,
    @SerialName("unanswered_count") val unansweredCount: Int = 0,
    @SerialName("time_spent_minutes") val timeSpentMinutes: Float = 0f,
    val questions: List<AssessmentResultQuestion> = emptyList(),
    @SerialName("performance_by_topic") val performanceByTopic: Map<String, TopicPerformance> = emptyMap(),
)

/*
 * Describes one assessment attempt for kotlinx.serialization, mapping snake_case JSON keys to
 * camelCase properties through SerialName; every property has a default, so a missing key decodes
 * to that default instead of failing.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nullable fields such as score, passed and completedAt decode to null when absent, while testType
 * falls back to "mock_test" and the counts fall back to 0.
 */
@Serializable
data class AssessmentHistoryItem(
    val id: String = "",
    @SerialName("exam_id") val examId: Int = 0,
    @SerialName("exam_name") val examName: String = "",
    val status: String = "",
    val score: Float? = null,
    val passed: Boolean? = null,
    @SerialName("question_count") val questionCount: Int = 0,
    @SerialName("started_at") val startedAt: String = "",
    @SerialName("completed_at") val completedAt: String? = null,
    @SerialName("time_limit_minutes") val timeLimitMinutes: Int? = null,
    @SerialName("time_spent_minutes") val timeSpentMinutes: Float? = null,
    val percentile: Float? = null,
    @SerialName("test_type") val testType: String = "mock_test",
    @SerialName("answered_count") val answeredCount: Int = 0,
)

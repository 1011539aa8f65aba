/*
 * Models an assessment with its questions and answers decoded from snake_case keys; absent keys
 * take defaults, and status defaults to in_progress.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id and assessment_id keys fill separate properties, and neither is filled from the other.
 */
@Serializable
data class AssessmentDetail(
    val id: String = "",
    @SerialName("assessment_id") val assessmentIdAlt: String = "",
    @SerialName("test_type") val testType: String = "",
    @SerialName("exam_name") val examName: String = "",
    @SerialName("question_count") val questionCount: Int = 0,
    @SerialName("time_limit_minutes") val timeLimitMinutes: Int? = null,
    @SerialName("practice_mode") val practiceMode: Boolean = false,
    val status: String = "in_progress",
    val questions: List<AssessmentQuestion> = emptyList(),
    val answers: Map<String, String> = emptyMap()
)

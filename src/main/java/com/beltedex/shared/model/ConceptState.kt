/*
 * Holds one concept's state as an immutable serializable value, with snake_case JSON keys mapped
 * onto properties. Numbers here use Float and Long rather than the Double used by
 * ConceptAssessment.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConceptState(
    @SerialName("concept_id") val conceptId: String,
    @SerialName("concept_name") val conceptName: String,
    @SerialName("subject") val subject: String? = null,
    @SerialName("theta") val theta: Float = 0f,
    @SerialName("sigma") val sigma: Float = 1.0f,
    @SerialName("last_seen_at") val lastSeenAt: String? = null,
    @SerialName("forgetting_decay") val forgettingDecay: Float = 0f,
    @SerialName("error_patterns") val errorPatterns: List<ErrorTagFrequency> = emptyList(),
    @SerialName("average_time_per_question_ms") val averageTimePerQuestionMs: Long = 0L,
    @SerialName("difficulty_ceiling") val difficultyCeiling: Float = 0f,
    @SerialName("marks_at_stake") @JvmField val marksAtStake: Float = 0f,
    @SerialName("required_theta") val requiredTheta: Float = 1.0f,
    @SerialName("mastery_status") val masteryStatus: String = "NOT_STARTED",
    @SerialName("attempts") val attempts: Int = 0,
    @SerialName("correct_count") val correctCount: Int = 0,
)

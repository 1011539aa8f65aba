/*
 * Serializable grading outcome for one question; the first five fields have no default, so JSON
 * lacking any of them fails to decode.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * errorTags and solutionSteps become empty lists, and streakIncremented becomes false, when their
 * keys are absent.
 */
@Serializable
data class GradeResult(
    @SerialName("question_id") val questionId: String,
    @SerialName("is_correct") val isCorrect: Boolean,
    val selected: String,
    @SerialName("correct_answer") val correctAnswer: String,
    @SerialName("explanation_md") val explanationMd: String,
    @SerialName("error_tags") val errorTags: List<String> = emptyList(),
    @SerialName("streak_incremented") val streakIncremented: Boolean = false,
    @SerialName("solution_steps") val solutionSteps: List<SolutionStep> = emptyList(),
)

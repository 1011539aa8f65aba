/*
 * Carries the result of grading one answer, and maps snake_case serialized keys onto camelCase
 * Kotlin properties through SerialName.
 */
package com.beltedex.shared.voice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so input missing a key still decodes, giving an empty string,
 * false or an empty list.
 */
@Serializable
data class GradeResultDto(
    @SerialName("question_id") val questionId: String = "",
    @SerialName("is_correct") val isCorrect: Boolean = false,
    val selected: String = "",
    @SerialName("correct_answer") val correctAnswer: String = "",
    @SerialName("explanation_md") val explanationMd: String = "",
    @SerialName("error_tags") val errorTags: List<String> = emptyList(),
    @SerialName("streak_incremented") val streakIncremented: Boolean = false,
)

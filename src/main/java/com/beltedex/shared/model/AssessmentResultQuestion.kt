/*
 * Holds one graded question from an assessment result; user answer, correct answer, correctness,
 * explanation and topic stay null when the JSON omits them, and toOptionList turns the options map
 * into an ordered list.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AssessmentResultQuestion(
    val id: Int = 0,
    @SerialName("question_text") val questionText: String = "",
    val stem: String = "",
    val text: String = "",
    val options: Map<String, String> = emptyMap(),
    @SerialName("user_answer") val userAnswer: String? = null,
    @SerialName("correct_answer") val correctAnswer: String? = null,
    @SerialName("is_correct") val isCorrect: Boolean? = null,
    val explanation: String? = null,
    val topic: String? = null,
    @SerialName("topic_name") val topicNameAlt: String = "",
) {
    /**
     * Sorts entries by key as strings, so keys "B","A" become A then B, but "10" would precede
     * "2"; each pair is wrapped as an AssessmentOption.
     */
    fun toOptionList(): ArrayList<AssessmentOption> =
        options.entries.sortedBy { it.key }.mapTo(ArrayList()) { AssessmentOption(it.key, it.value) }
}

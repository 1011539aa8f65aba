package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a response that omits any key still decodes; a field without one
 * would make kotlinx.serialization throw when the key is missing. Wire keys are snake_case, for
 * example is_correct.
 */
@Serializable
data class PracticeAnswerResult(
    @SerialName("is_correct") @JvmField val correct: Boolean = false,
    val duplicate: Boolean = false,
    @SerialName("correct_answer") val correctAnswer: String = "",
    val explanation: String = "",
    @SerialName("next_question") @JvmField val nextQuestion: PracticeQuestion? = null,
    @SerialName("session_complete") @JvmField val sessionComplete: Boolean = false,
    @SerialName("correct_streak") val correctStreak: Int = 0,
    @SerialName("mastery_level") val masteryLevel: Float = 0f,
    @JvmField val passed: Boolean = false,
    @SerialName("solution_steps") val solutionSteps: List<SolutionStep> = emptyList(),
    @SerialName("gap") val gap: GapInfo? = null,
    @SerialName("gap_resolved") @JvmField val gapResolved: GapResolved? = null,
    @SerialName("gap_exited") @JvmField val gapExited: GapExited? = null,
    // The mode that produced this response; absent means the main session.
    val mode: String = "main",
    @SerialName("error_tags") val errorTags: List<String> = emptyList(),
) {
    /** The gap that a wrong answer opened ([gap]), under the name that the answer handler reads. */
    @kotlinx.serialization.Transient
    @JvmField
    val gapInfo: GapInfo? = gap
}

/*
 * Decoded reply to skipping a practice question, carrying an optional next question and a
 * completion flag.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PracticeSkipResult(
    @SerialName("next_question") val nextQuestion: PracticeQuestion? = null,
    @SerialName("session_complete") val sessionComplete: Boolean = false,
)

/*
 * Holds the result of advancing a practice session: an optional next question and progress, plus a
 * completion flag that defaults to false.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PracticeNextResult(
    @SerialName("next_question") val nextQuestion: PracticeQuestion? = null,
    @SerialName("session_complete") val sessionComplete: Boolean = false,
    val progress: PracticeProgress? = null,
)

/*
 * Serializable request carrying one answer to a question; time spent defaults to 0 ms when unset.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CalsaLiaAnswerRequest(
    @SerialName("question_id")   val questionId: String,
    val answer: String,
    @SerialName("time_spent_ms") val timeSpentMs: Long = 0L,
)

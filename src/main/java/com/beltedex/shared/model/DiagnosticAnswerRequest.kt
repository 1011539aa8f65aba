/*
 * Serializable request body for one diagnostic answer, keyed by session and question IDs, with
 * snake_case JSON names.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because timeSpentMs defaults to 0, JSON without time_spent_ms still decodes.
 */
@Serializable
data class DiagnosticAnswerRequest(
    @SerialName("session_id") val sessionId: String,
    @SerialName("question_id") val questionId: String,
    @SerialName("answer") val answer: String,
    @SerialName("time_spent_ms") val timeSpentMs: Long = 0L,
)

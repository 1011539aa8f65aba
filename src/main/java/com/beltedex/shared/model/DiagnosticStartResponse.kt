/*
 * Decoded start reply: session_id is required, first_question stays untyped JSON or null, and a
 * missing estimated_questions yields 0.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.json.JsonElement

@Serializable
data class DiagnosticStartResponse(
    @SerialName("session_id") val sessionId: String,
    @SerialName("first_question") val firstQuestion: JsonElement? = null,
    @SerialName("estimated_questions") val estimatedQuestions: Int = 0,
)

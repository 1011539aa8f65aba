/*
 * Response to a submitted diagnostic answer, carrying the next question as untyped JSON plus
 * progress counts.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Every field has a default, so an absent next_question decodes as null and absent counts as 0.
 */
@Serializable
data class DiagnosticAnswerResponse(
    @SerialName("next_question") val nextQuestion: JsonElement? = null,
    @SerialName("questions_completed") val questionsCompleted: Int = 0,
    @SerialName("questions_remaining_estimate") val questionsRemainingEstimate: Int = 0,
)

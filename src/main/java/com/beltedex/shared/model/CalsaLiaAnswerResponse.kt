/*
 * Serializable result of grading one answer, mapped to snake_case JSON keys.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoding, a missing error_tag becomes UNKNOWN and a missing explanation becomes empty,
 * while the other three keys are required.
 */
@Serializable
data class CalsaLiaAnswerResponse(
    @SerialName("is_correct")         val isCorrect: Boolean,
    @SerialName("error_tag")          val errorTag: String = "UNKNOWN",
    @SerialName("correct_answer")     val correctAnswer: String,
    @SerialName("explanation")        val explanation: String = "",
    @SerialName("evidence_event_id")  val evidenceEventId: String,
)

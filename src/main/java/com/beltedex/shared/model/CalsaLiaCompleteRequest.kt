/*
 * Serializable request reporting how one question within a concept ended, mapped to snake_case
 * JSON keys.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Outcome is a plain String; when unset, explanation_provided defaults to false and
 * time_to_complete_ms to 0.
 */
@Serializable
data class CalsaLiaCompleteRequest(
    @SerialName("concept_id")           val conceptId: String,
    @SerialName("question_id")          val questionId: String,
    val outcome: String,
    @SerialName("explanation_provided") val explanationProvided: Boolean = false,
    @SerialName("time_to_complete_ms")  val timeToCompleteMs: Long = 0L,
)

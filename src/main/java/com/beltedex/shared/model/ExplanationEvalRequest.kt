package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Request to evaluate an explanation transcript for a concept. */
@Serializable
data class ExplanationEvalRequest(
    @SerialName("concept_id")
    val conceptId: String,
    val transcript: String,
)

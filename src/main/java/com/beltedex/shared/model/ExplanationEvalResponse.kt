package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Feedback result for an explanation evaluation. */
@Serializable
data class ExplanationEvalResponse(
    @SerialName("contains_key_idea")
    val containsKeyIdea: Boolean = false,
    @SerialName("matched_terms")
    val matchedTerms: List<String> = emptyList(),
    @SerialName("missing_concepts")
    val missingConcepts: List<String> = emptyList(),
    @SerialName("encouragement_text")
    val encouragementText: String = "",
)

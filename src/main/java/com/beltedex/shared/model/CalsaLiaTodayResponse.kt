package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response model for the Rank Flip daily challenge question.
 */
@Serializable
data class CalsaLiaTodayResponse(
    @SerialName("concept_id") val conceptId: String,
    @SerialName("concept_name") val conceptName: String,
    val subject: String? = null,
    @SerialName("marks_at_stake") val marksAtStake: Float = 0f,
    @SerialName("why_evidence") val whyEvidence: List<CalsaLiaWhyEvidence> = emptyList(),
    val streak: Int = 0,
    val question: CalsaLiaQuestion
)

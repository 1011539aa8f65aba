package com.beltedex.shared.voice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One micro-concept in a voice snapshot, with its position and status.
 */
@Serializable
data class SnapshotMicroConcept(
    @SerialName("micro_concept_id") val microConceptId: String,
    val name: String,
    val ordinal: Int,
    val status: String,
)

/*
 * Serializable goal record with snake_case JSON keys; every field has a default, so missing keys
 * decode without error.
 */
package com.beltedex.shared.voice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the primary micro concept id is nullable; the other strings default to empty.
 */
@Serializable
data class SnapshotGoal(
    @SerialName("tu_id") val tuId: String = "",
    val title: String = "",
    @SerialName("concept_id") val conceptId: String = "",
    @SerialName("concept_name") val conceptName: String = "",
    @SerialName("primary_micro_concept_id") val primaryMicroConceptId: String? = null,
    @SerialName("micro_concepts") val microConcepts: List<SnapshotMicroConcept> = emptyList(),
)

package com.beltedex.shared.voice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One goal of the teaching plan, serialized with snake_case keys.
 *
 * Only [index], [conceptId], [conceptName] and [status] are required; the
 * remaining fields are optional and fall back to their defaults when absent.
 */
@Serializable
data class TeachingGoal(
    val index: Int,
    @SerialName("concept_id") val conceptId: String,
    @SerialName("concept_name") val conceptName: String,
    val status: String,
    val phase: String? = null,
    @SerialName("est_minutes") val estMinutes: Int? = null,
    // Why this goal is in the plan; null when not provided.
    val reason: String? = null,
    // How many slices were selected for this concept; null when not provided.
    @SerialName("slice_count") val sliceCount: Int? = null,
    // The micro concepts covered inside this goal; empty when there are none.
    @SerialName("micro_concepts") val microConcepts: List<MicroConceptRow> = emptyList(),
)

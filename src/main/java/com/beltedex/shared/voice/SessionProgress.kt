package com.beltedex.shared.voice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Session-level aggregate. */
@Serializable
data class SessionProgress(
    @SerialName("started_at_ms") val startedAtMs: Long? = null,
    @SerialName("total_lift_pct") val totalLiftPct: Float = 0f,
    @SerialName("concept_deltas") val conceptDeltas: List<ConceptDelta> = emptyList(),
    @SerialName("n_moved") val nMoved: Int = 0,
    @SerialName("micro_concept_theta") val microConceptTheta: Map<String, Float> = emptyMap(),
)

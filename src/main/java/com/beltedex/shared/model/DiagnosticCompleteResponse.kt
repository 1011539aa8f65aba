/*
 * Result of completing a diagnostic session, with an updated concept count, a projection delta and
 * an optional biggest mover.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing fields decode to 0, 0f or null.
 */
@Serializable
data class DiagnosticCompleteResponse(
    @SerialName("updated_concept_count") val updatedConceptCount: Int = 0,
    @SerialName("projection_delta") val projectionDelta: Float = 0f,
    @SerialName("biggest_mover") val biggestMover: String? = null,
)

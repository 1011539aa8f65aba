/*
 * Pairs previous and new score projections; a missing delta deserializes as zero.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RebaseResult(
    val previous: ScoreProjection,
    @SerialName("new") val new: ScoreProjection,
    val delta: Float = 0f,
)

package com.beltedex.shared.voice

import kotlinx.serialization.Serializable

/**
 * Projected-score range: a midpoint with a `[low, high]` band and the method that produced it.
 */
@Serializable
data class ProjectedScore(
    val mid: Float = 0f,
    val low: Float = 0f,
    val high: Float = 0f,
    val method: String = "",
)

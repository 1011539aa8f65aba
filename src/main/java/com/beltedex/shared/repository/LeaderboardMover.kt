/*
 * Serializable mover record; the delta_percentile key maps to deltaPercentile, and any absent key
 * decodes to its declared default.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LeaderboardMover(
    val name: String = "",
    @SerialName("delta_percentile") val deltaPercentile: Float = 0f,
    val band: String? = null,
)

/*
 * Serializable holder of trait values whose multiword fields map to snake_case keys.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to these defaults, and the explanation style then stays null.
 */
@Serializable
data class GlobalTraits(
    @SerialName("speed_percentile") val speedPercentile: Float = 50f,
    val stamina: Float = 1f,
    @SerialName("consistency_variance") val consistencyVariance: Float = 0f,
    @SerialName("preferred_explanation_style") val preferredExplanationStyle: String? = null,
)

/*
 * Holds a low, mid and high projected value; absent numbers decode as 0.0.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class ProgressProjection(
    val mid: Double = 0.0,
    val low: Double = 0.0,
    val high: Double = 0.0,
    val method: String? = null,
)

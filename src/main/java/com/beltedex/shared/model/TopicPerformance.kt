/*
 * Serializable total, correct and percentage figures, each defaulting to zero when absent.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class TopicPerformance(
    val total: Int = 0,
    val correct: Int = 0,
    val percentage: Float = 0f
)

package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Weak topic with its `theta` / `sigma` pair and a display `mastery_level`.
 */
@Serializable
data class WeakTopic(
    @SerialName("concept_id") val conceptId: String = "",
    @SerialName("concept_name") val conceptName: String = "",
    val theta: Float = 0f,
    val sigma: Float = 1f,
    @SerialName("mastery_level") val masteryLevel: String = "developing",
    val priority: String = "medium",
    @SerialName("node_id") val nodeId: Int = 0,
)

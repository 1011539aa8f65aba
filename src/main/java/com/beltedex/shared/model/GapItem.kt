/*
 * Holds one concept gap read from JSON; conceptId and conceptName are required, and the rest have
 * defaults.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * With no thetas given, currentTheta 0 and requiredTheta 1.0 differ by 1.0; evidence entries stay
 * as raw JsonElement maps.
 */
@Serializable
data class GapItem(
    @SerialName("concept_id") val conceptId: String,
    @SerialName("concept_name") val conceptName: String,
    val subject: String? = null,
    @SerialName("current_theta") val currentTheta: Float = 0f,
    @SerialName("required_theta") val requiredTheta: Float = 1.0f,
    @SerialName("marks_at_stake") val marksAtStake: Float = 0f,
    @SerialName("estimated_minutes") val estimatedMinutes: Int = 0,
    val topic: String? = null,
    val evidence: List<Map<String, JsonElement>> = emptyList(),
)

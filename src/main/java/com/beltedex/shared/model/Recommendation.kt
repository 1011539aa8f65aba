/*
 * Recommendation entry decoded with kotlinx.serialization, mapping snake_case keys to camelCase.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only title is required, and a missing type or priority decodes as practice or medium.
 */
@Serializable
data class Recommendation(
    val id: String = "",
    val title: String,
    val type: String = "practice",
    @SerialName("duration_min") val durationMin: Int = 0,
    val priority: String = "medium",
    @SerialName("concept_id") val conceptId: String? = null,
)

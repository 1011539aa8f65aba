/*
 * Holds one challenge decoded from JSON, with snake_case keys mapped to camelCase properties.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Only estimated_minutes (decoded as 0) and payload (decoded as an empty map) may be absent from
 * the JSON; every other field has no default.
 */
@Serializable
data class Challenge(
    val id: String,
    val type: String,
    val title: String,
    val description: String,
    @SerialName("estimated_minutes") val estimatedMinutes: Int = 0,
    @SerialName("coaching_objective") val coachingObjective: String,
    val payload: Map<String, JsonElement> = emptyMap()
)

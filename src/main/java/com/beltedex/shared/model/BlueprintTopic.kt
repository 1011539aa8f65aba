/*
 * Holds a topic decoded by kotlinx.serialization. Absent keys fall back to zero, an empty string
 * or an empty list.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * conceptCount and conceptKeys are decoded separately and never checked against each other.
 */
@Serializable
data class BlueprintTopic(
    val id: Int = 0,
    val name: String = "",
    val key: String = "",
    @SerialName("concept_count") val conceptCount: Int = 0,
    @SerialName("concept_keys") val conceptKeys: List<String> = emptyList()
)

/*
 * Holds a concept record read from snake_case JSON keys; only concept_id and name are required,
 * and the other fields fall back to defaults.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing mastery_level decodes as 0 and status as not_started; lastStudied stays null when
 * absent.
 */
@Serializable
data class Concept(
    @SerialName("concept_id")   val conceptId: String,
    val name: String,
    @SerialName("subject")      val subject: String = "",
    @SerialName("topic")        val topic: String = "",
    @SerialName("key")          val key: String = "",
    @SerialName("node_id")      val nodeId: Int = 0,
    @SerialName("mastery_level") val masteryLevel: Float = 0f,
    val status: String = "not_started",
    @SerialName("last_studied") val lastStudied: String? = null,
    @SerialName("prerequisite_ids") val prerequisiteIds: List<String> = emptyList(),
)

/*
 * Decodes one micro-concept's progress record from JSON, and the defaults let records with absent
 * keys decode.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent status reads as not_started, and the priority fields stay null.
 */
@Serializable
data class ProgressMicroConcept(
    @SerialName("id") val id: String = "",
    @SerialName("name") val name: String = "",
    val status: String = "not_started",
    val priority: String? = null,
    @SerialName("priority_score") val priorityScore: Double? = null,
    @SerialName("source_tier") val sourceTier: String? = null,
)

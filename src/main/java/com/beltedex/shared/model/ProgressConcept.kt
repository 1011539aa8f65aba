/*
 * Serializable progress record for one concept, with its micro-concepts nested. The snake_case
 * keys tu_count and recommended_kind map to camelCase properties.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to the defaults, so pct, level and gap stay null and status reads
 * not_started.
 */
@Serializable
data class ProgressConcept(
    @JvmField val id: String = "",
    @JvmField val name: String = "",
    val pct: Int? = null,
    val level: String? = null,
    val gap: Int? = null,
    val status: String = "not_started",
    val attempts: Int = 0,
    @SerialName("tu_count") val tuCount: Int = 0,
    @SerialName("recommended_kind") val recommendedKind: String? = null,
    val micro: List<ProgressMicroConcept> = emptyList(),
)

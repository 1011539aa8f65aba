/*
 * Topic record for kotlinx serialization; id, pct, level and gap stay null unless present, and
 * counts and concepts default to empty.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class ProgressTopic(
    val id: String? = null,
    val name: String = "",
    val pct: Int? = null,
    val level: String? = null,
    val gap: Int? = null,
    val counts: ProgressCounts = ProgressCounts(),
    val concepts: List<ProgressConcept> = emptyList(),
)

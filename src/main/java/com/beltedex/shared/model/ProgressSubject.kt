/*
 * Serializable per-subject progress where every property has a default, so absent JSON keys decode
 * to null, empty text, no topics or ProgressCounts().
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class ProgressSubject(
    val id: String? = null,
    val name: String = "",
    val pct: Int? = null,
    val level: String? = null,
    val gap: Int? = null,
    val counts: ProgressCounts = ProgressCounts(),
    val topics: List<ProgressTopic> = emptyList(),
)

/*
 * Defines a kotlinx.serialization record whose only required key is id; absent keys decode to null
 * or empty lists.
 */
package com.beltedex.shared.store

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * revealGroups has no SerialName, so its JSON key stays camelCase; data keeps arbitrary JSON
 * undecoded.
 */
@Serializable
data class Beat(
    val id: String,
    val type: String? = null,
    @SerialName("group_id") val groupId: String? = null,
    val revealGroups: List<String> = emptyList(),
    @SerialName("svg_focus_ids") val svgFocusIds: List<String> = emptyList(),
    @SerialName("bullet_spans") val bulletSpans: List<String> = emptyList(),
    @SerialName("time_ms") val timeMs: Long? = null,
    val action: String? = null,
    val data: JsonElement? = null,
)

/*
 * Serializable beat record whose snake_case JSON keys map to camelCase properties through
 * SerialName.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JvmField exposes msOffset to Java as a public field instead of a getter.
 */
@Serializable
data class Beat(
    @SerialName("beat_id") val beatId: String = "",
    @SerialName("ms_offset") @JvmField val msOffset: Long = 0,
    @SerialName("speech_span") val speechSpan: List<Int> = emptyList(),
    @SerialName("reveal_group_ids") val revealGroupIds: List<String> = emptyList(),
    @SerialName("highlight_svg_ids") val highlightSvgIds: List<String> = emptyList(),
)

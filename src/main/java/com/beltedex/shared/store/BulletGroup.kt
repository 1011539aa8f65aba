/*
 * Serializable, ordered group of bullets with an optional title and linked SVG ids.
 */
package com.beltedex.shared.store

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing fields decode to defaults; svgFocusIds uses serial name svg_focus_ids.
 */
@Serializable
data class BulletGroup(
    val id: String,
    val title: String? = null,
    val bullets: List<Bullet> = emptyList(),
    @SerialName("svg_focus_ids") val svgFocusIds: List<String> = emptyList(),
    val order: Int = 0,
)

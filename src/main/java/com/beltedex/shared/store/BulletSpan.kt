/*
 * Serializable text fragment of a bullet, optionally typed and tied to an SVG element.
 */
package com.beltedex.shared.store

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * svgId is read and written under the serial name svg_id.
 */
@Serializable
data class BulletSpan(
    val text: String,
    val type: String? = null,
    @SerialName("svg_id") val svgId: String? = null,
)

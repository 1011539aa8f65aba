/*
 * Describes one timed drawing operation, with text, position, style class and millisecond timing,
 * as a serializable record.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Every property has a default, so JSON missing any key still decodes.
 */
@Serializable
data class DrawOp(
    val id: String = "",
    val kind: String = "",
    val text: String = "",
    @SerialName("x_pct") val xPct: Float = 6f,
    val y: Float = 0f,
    val cls: String = "step",
    @SerialName("ms_offset") val msOffset: Long = 0,
    @SerialName("dur_ms") val durMs: Long = 0,
    val instant: Boolean = false,
    val stress: List<Int>? = null,
    val circle: List<Int>? = null,
    val target: String? = null,
    @SerialName("char_offset") val charOffset: Int? = null,
)

/*
 * Serializable animation settings: a required type plus optional delay, duration, easing and raw
 * JSON from/to values, with snake_case keys for delay and duration.
 */
package com.beltedex.shared.whiteboard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class AnimData(
    val type: String,
    @SerialName("delay_ms") val delayMs: Int? = null,
    @SerialName("duration_ms") val durationMs: Int? = null,
    val from: JsonElement? = null,
    val to: JsonElement? = null,
    val easing: String? = null,
)

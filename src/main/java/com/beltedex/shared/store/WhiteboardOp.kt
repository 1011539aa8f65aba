/*
 * Holds one kotlinx-serializable operation: a required type, plus target, JSON data and time
 * fields that decode as null when absent.
 */
package com.beltedex.shared.store

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class WhiteboardOp(
    val type: String,
    val target: String? = null,
    val data: JsonElement? = null,
    val timeMs: Long? = null,
)

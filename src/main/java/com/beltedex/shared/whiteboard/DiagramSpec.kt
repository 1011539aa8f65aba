/*
 * Serializable diagram model whose nodes go through DiagramNodeSerializer and whose defs stay raw
 * JSON; toJsonString encodes it with one shared Json configuration.
 */
package com.beltedex.shared.whiteboard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * Structured representation of a whiteboard diagram.
 */
@Serializable
data class DiagramSpec(
    @SerialName("spec_version")
    val specVersion: String,
    val viewBox: List<Float>,
    val nodes: List<@Serializable(with = DiagramNodeSerializer::class) DiagramNode>,
    val defs: List<JsonElement>? = null
) {
    fun toJsonString(): String = json.encodeToString(serializer(), this)

    companion object {
        private val json = Json {
            ignoreUnknownKeys = true
            // A null defs is then left out of the output instead of being written as null.
            explicitNulls = false
        }
    }
}

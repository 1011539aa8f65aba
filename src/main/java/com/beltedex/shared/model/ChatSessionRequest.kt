/*
 * Request body for starting a chat session; every field has a default, so any key may be omitted
 * when decoding.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ChatSessionRequest(
    @SerialName("goal_id") val goalId: Int? = null,
    @SerialName("concept_id") val conceptId: String? = null,
    val context: Map<String, JsonElement> = emptyMap(),
)

/*
 * Serializable chat reply carrying text, citations, a suggested next action and refusal status.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * messageId, response and suggested_action must be present to decode; citations default to empty
 * and refused to false.
 */
@Serializable
data class ChatMessageResponse(
    @SerialName("message_id") val messageId: String,
    val response: String,
    val citations: List<ChatCitation> = emptyList(),
    @SerialName("suggested_action") val suggestedAction: TutorAction,
    val refused: Boolean = false,
    @SerialName("refusal_reason") val refusalReason: String? = null,
)

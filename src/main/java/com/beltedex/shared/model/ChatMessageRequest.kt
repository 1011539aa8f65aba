/*
 * Serializable chat request body; both fields are required, and sessionId travels as session_id.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatMessageRequest(
    @SerialName("session_id") val sessionId: String,
    val message: String,
)

/*
 * Decoding requires session_id, while a missing ws_url decodes as null.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatSessionResponse(
    @SerialName("session_id") val sessionId: String,
    @SerialName("ws_url") val wsUrl: String? = null,
)

/*
 * Holds a session's replayed messages decoded from JSON; absent keys fall back to empty defaults.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SessionReplayResponse(
    @SerialName("session_id") val sessionId: String = "",
    val messages: List<ReplayMessage> = emptyList(),
)

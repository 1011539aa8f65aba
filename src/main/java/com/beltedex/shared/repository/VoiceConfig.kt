/*
 * Carries the connection settings for a voice session.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * wsUrl and token have no defaults, so decoding fails without them, while sessionId may be
 * omitted.
 */
@Serializable
data class VoiceConfig(
    @SerialName("ws_url")
    val wsUrl: String,
    @SerialName("token")
    val token: String,
    @SerialName("session_id")
    val sessionId: String = "",
)

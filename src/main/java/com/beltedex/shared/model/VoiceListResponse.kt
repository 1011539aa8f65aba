/*
 * Serializable list of tutor voices; defaultVoiceId stays null when the response omits it.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VoiceListResponse(
    val voices: List<TutorVoice> = emptyList(),
    @SerialName("default_voice_id") val defaultVoiceId: String? = null,
)

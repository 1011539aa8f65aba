/*
 * Serializable record describing one tutor voice.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults make every key optional when decoding; an absent is_active reads as true.
 */
@Serializable
data class TutorVoice(
    val id: String = "",
    @SerialName("display_name") val displayName: String = "",
    val gender: String = "",
    val country: String = "",
    val language: String = "",
    @SerialName("voice_description") val voiceDescription: String = "",
    @SerialName("is_active") val isActive: Boolean = true,
)

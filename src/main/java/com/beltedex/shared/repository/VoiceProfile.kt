package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Voice profile; `preview_url` points at a sample of the voice.
 */
@Serializable
data class VoiceProfile(
    val id: String = "",
    val name: String = "",
    val language: String? = null,
    val description: String? = null,
    @SerialName("preview_url") val previewUrl: String? = null,
)

/*
 * Lists voice profiles together with an optional default voice.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to an empty list and null.
 */
@Serializable
data class VoiceCatalog(
    @SerialName("voices")
    val voices: List<VoiceProfile> = emptyList(),
    @SerialName("default")
    val default: String? = null,
)

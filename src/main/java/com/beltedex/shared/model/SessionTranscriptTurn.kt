/*
 * One serializable transcript turn; missing JSON keys default to seq 0, empty speaker and text, or
 * a null image URL and timestamp.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SessionTranscriptTurn(
    val seq: Int = 0,
    val speaker: String = "",
    val text: String = "",
    @SerialName("image_url") val imageUrl: String? = null,
    val ts: String? = null,
)

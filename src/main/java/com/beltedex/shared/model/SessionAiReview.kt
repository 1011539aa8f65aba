/*
 * Holds a session's AI review, decoded with kotlinx.serialization; each field has a default, so
 * keys missing from the payload still decode.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SessionAiReview(
    val available: Boolean = false,
    val summary: String = "",
    val strengths: List<String> = emptyList(),
    val gaps: List<String> = emptyList(),
    @SerialName("next_step") val nextStep: String = "",
    val mood: String = "",
)

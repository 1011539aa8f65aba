package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire-format result of creating a session.
 *
 * The JSON keys mix snake_case ("session_id") and camelCase ("cardId"),
 * so keys that differ from the property name are declared via [SerialName]
 * and the Kotlin property names can stay idiomatic camelCase.
 */
@Serializable
data class SessionCreateResult(
    @SerialName("session_id") val sessionId: String,
    @SerialName("concept_name") val conceptName: String = "",
    val subject: String = "",
    val cardId: String = "",
    val totalSegments: Int = 0,
    @SerialName("current_concept_id") val currentConceptId: String = "",
    val firstSegmentImageUrl: String? = null,
    val firstSegmentNarration: String? = null,
    val action: String = "",
    val examSlug: String = "",
    val planCursor: Int? = null,
    val seeded: Boolean = false,
)

/*
 * Holds review text for one concept, decoded from JSON: name, summary, bullet points and an
 * optional voice session URL.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Text fields default to empty and the URL to null, so absent keys still decode.
 */
@Serializable
data class ConceptReviewMaterials(
    @SerialName("concept_id") val conceptId: String = "",
    @SerialName("concept_name") val conceptName: String = "",
    val summary: String = "",
    val bullets: List<String> = emptyList(),
    @SerialName("voice_session_url") val voiceSessionUrl: String? = null,
)

/*
 * Holds one review note serialized with kotlinx.serialization; snake_case keys map to the
 * properties, and absent keys decode to null or an empty line list.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SessionReviewNote(
    @SerialName("micro_concept_id") val microConceptId: String? = null,
    @SerialName("concept_id") val conceptId: String? = null,
    @SerialName("mc_name") val mcName: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    val lines: List<SessionReviewNoteLine> = emptyList(),
)

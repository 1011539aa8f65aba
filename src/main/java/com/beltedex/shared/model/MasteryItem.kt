/*
 * Pairs a concept with its score, and every field has a default, so an empty JSON object still
 * decodes.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MasteryItem(
    @SerialName("concept_id") val conceptId: String = "",
    @SerialName("concept_name") val conceptName: String = "",
    val score: Float = 0f,
)

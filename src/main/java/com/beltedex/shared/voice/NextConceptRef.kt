/*
 * Points to the next concept by its required concept_id; concept_name and tu_id are optional and
 * default to null.
 */
package com.beltedex.shared.voice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NextConceptRef(
    @SerialName("concept_id") val conceptId: String,
    @SerialName("concept_name") val conceptName: String? = null,
    @SerialName("tu_id") val tuId: String? = null,
)

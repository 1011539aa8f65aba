/*
 * Decodes a next-concept reply whose fields are all optional and null when absent.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * SerialName maps the keys concept_id and next_concept_id onto camelCase properties.
 */
@Serializable
data class NextConceptResult(
    @SerialName("concept_id") val conceptId: String? = null,
    @SerialName("next_concept_id") val nextConceptId: String? = null,
    val concept: JsonElement? = null,
    val id: String? = null,
)

/*
 * Describes one concept in a scope tree for kotlinx.serialization, mapping snake_case JSON keys to
 * properties; any missing key decodes to its default.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScopeConcept(
    @SerialName("concept_id")
    val conceptId: String = "",
    @SerialName("concept_name")
    val conceptName: String = "",
    @SerialName("exam_codes")
    val examCodes: List<String> = emptyList(),
    @SerialName("tu_count")
    val tuCount: Int = 0,
    @SerialName("item_count")
    val itemCount: Int = 0,
)

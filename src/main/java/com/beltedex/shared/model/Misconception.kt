/*
 * Serializable record pairing a concept's id and name with a description.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All four fields default to empty strings, so any missing key still decodes.
 */
@Serializable
data class Misconception(
    val id: String = "",
    @SerialName("concept_id") val conceptId: String = "",
    @SerialName("concept_name") val conceptName: String = "",
    val description: String = "",
)

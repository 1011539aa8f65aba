/*
 * Serializable summary of one chapter within a subject, mapping snake_case JSON keys to camelCase
 * properties and holding its concepts.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON missing any key still decodes, with absent optional fields
 * left null.
 */
@Serializable
data class ChapterInfo(
    val chapter: String = "",
    val subject: String = "",
    @SerialName("class_level")
    val classLevel: String? = null,
    @SerialName("page_start")
    val pageStart: Int? = null,
    @SerialName("concept_count")
    val conceptCount: Int = 0,
    @SerialName("mastery_avg")
    val masteryAvg: Float = 0f,
    val concepts: List<ChapterConcept> = emptyList(),
)

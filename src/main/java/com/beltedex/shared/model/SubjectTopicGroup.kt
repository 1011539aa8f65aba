/*
 * Groups a subject's blueprint topics under its name and numeric id for JSON.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty JSON object still decodes.
 */
@Serializable
data class SubjectTopicGroup(
    val subject: String = "",
    @SerialName("subject_id") val subjectId: Int = 0,
    val topics: List<BlueprintTopic> = emptyList(),
)

/*
 * Holds one assessment question decoded with kotlinx.serialization; every field has a default, so
 * JSON lacking any key still decodes, and snake_case keys map through @SerialName.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AssessmentQuestion(
    @JvmField val id: String = "",
    @SerialName("question_text") val questionText: String = "",
    val stem: String = "",
    val text: String = "",
    val options: Map<String, String> = emptyMap(),
    val difficulty: Float = 0.5f,
    @SerialName("topic_name") val topicName: String = "",
    @SerialName("subject_name") val subjectName: String = "",
    val subject: String = "",
    val answered: Boolean = false,
)

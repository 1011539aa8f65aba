/*
 * Groups QuizTopic entries under one subject, reading the subject_id and subject_name keys, with
 * topics empty when absent.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuizTopicSubject(
    @SerialName("subject_id") val subjectId: String = "",
    @SerialName("subject_name") val subjectName: String = "",
    val topics: List<QuizTopic> = emptyList(),
)

/*
 * Response wrapper whose JSON topics array decodes into subjects, which stays empty when the key
 * is absent.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuizTopicsResponse(
    @SerialName("topics") val subjects: List<QuizTopicSubject> = emptyList(),
)

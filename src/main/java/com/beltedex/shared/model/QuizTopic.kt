/*
 * Serializable topic entry where question_count maps to questionCount and missing keys fall back
 * to defaults.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuizTopic(
    val id: String = "",
    val name: String = "",
    val type: String = "",
    @SerialName("question_count") val questionCount: Int = 0,
)

package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Information about a knowledge gap.
 */
@Serializable
data class GapInfo(
    @SerialName("topic_name") val topicName: String = "",
    val lesson: String? = null,
    val misconception: String? = null,
    val streak: Int = 0,
    @SerialName("streak_required") val streakRequired: Int = 2,
    @SerialName("questions_asked") val questionsAsked: Int = 0,
    @SerialName("max_questions") val maxQuestions: Int = 5,
)

package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The gap-ready payload: the gap's topic, lesson and misconception, its first
 * question and the streak and question-count progress of the gap session.
 */
@Serializable
data class PracticeGapReadyPayload(
    @SerialName("topic_name") val topicName: String? = null,
    val lesson: String? = null,
    val misconception: String? = null,
    @SerialName("first_question") val firstQuestion: PracticeQuestion? = null,
    val streak: Int = 0,
    @SerialName("streak_required") val streakRequired: Int = 3,
    @SerialName("questions_asked") val questionsAsked: Int = 0,
    @SerialName("max_questions") val maxQuestions: Int = 7,
    @SerialName("detour_kind") val detourKind: String? = null,
)

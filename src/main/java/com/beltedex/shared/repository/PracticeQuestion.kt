package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload missing keys still decodes; difficulty falls back to
 * 0.5.
 */
@Serializable
data class PracticeQuestion(
    @SerialName("question_id") val questionId: String = "",
    @SerialName("question_text") val questionText: String = "",
    val stem: String = "",
    val options: List<PracticeOption> = emptyList(),
    @SerialName("bloom_level") val bloomLevel: String = "",
    val difficulty: Float = 0.5f,
    /** The question's topic, which a gap that a wrong answer opens records. */
    @SerialName("topic_name") @JvmField val topicName: String = "",
)

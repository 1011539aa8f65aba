package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One question from a session review: its sequence number, whether it was answered
 * correctly, the prompt, the feedback and when it was created.
 */
@Serializable
data class SessionReviewQuestion(
    val seq: Int = 0,
    @SerialName("is_correct")
    val isCorrect: Boolean? = null,
    val prompt: String? = null,
    val feedback: String? = null,
    @SerialName("created_at")
    val createdAt: String? = null,
)

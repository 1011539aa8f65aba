/*
 * Carries one multiple-choice question between JSON and Kotlin, mapping snake_case keys to
 * camelCase properties.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent kind, time limit and streak flag decode as "mcq", 60 and true.
 */
@Serializable
data class MCQQuestion(
    @SerialName("question_id") val questionId: String,
    val kind: String = "mcq",
    @SerialName("prompt_md") val promptMd: String,
    val options: List<MCQOption>,
    @SerialName("time_limit_sec") @JvmField val timeLimitSec: Int = 60,
    @SerialName("eligible_for_streak") val eligibleForStreak: Boolean = true,
)

package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Practice statistics represent summarized user performance data.
 */
@Serializable
data class PracticeStats(
    @SerialName("tests_completed")
    val testsCompleted: Int = 0,

    @SerialName("total_questions")
    val totalQuestions: Int = 0,

    @SerialName("average_score")
    val averageScore: Float = 0f,

    @SerialName("time_spent")
    val timeSpent: String = "0h 0m",

    @SerialName("total_time_minutes")
    val totalTimeMinutes: Int = 0
)

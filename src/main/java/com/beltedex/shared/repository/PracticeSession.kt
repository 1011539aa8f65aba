/*
 * Models a practice session read with snake_case keys: concept, an optional current question, and
 * progress counters.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every key is optional, so an empty object gives an active session needing a streak of 3.
 */
@Serializable
data class PracticeSession(
    @SerialName("session_id") val sessionId: String = "",
    val status: String = "active",
    @SerialName("concept_id") val conceptId: String = "",
    @SerialName("concept_name") val conceptName: String = "",
    val question: PracticeQuestion? = null,
    @SerialName("questions_answered") val questionsAnswered: Int = 0,
    @SerialName("correct_streak") val correctStreak: Int = 0,
    @SerialName("streak_to_pass") val streakToPass: Int = 3,
    @SerialName("mastery_level") val masteryLevel: Float = 0f
) {
    /**
     * Returns a new instance with only the answered count and streak replaced.
     */
    fun copyWithProgress(answered: Int, streak: Int) =
        copy(questionsAnswered = answered, correctStreak = streak)
}

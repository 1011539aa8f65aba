/*
 * Decodes dashboard data: goals, streak, recommendations, recent sessions and user name.
 */
package com.beltedex.shared.repository

import com.beltedex.shared.model.Goal
import com.beltedex.shared.model.RecentSession
import com.beltedex.shared.model.Recommendation
import com.beltedex.shared.model.StudyStreak
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field has a default, so a response missing keys still decodes: an absent user_name gives
 * "Student", and absent goals give an empty list.
 */
@Serializable
data class DashboardResponse(
    val goals: List<Goal> = emptyList(),
    val streak: StudyStreak = StudyStreak(),
    val recommendations: List<Recommendation> = emptyList(),
    @SerialName("recent_sessions") val recentSessions: List<RecentSession> = emptyList(),
    @SerialName("user_name") val userName: String = "Student"
)

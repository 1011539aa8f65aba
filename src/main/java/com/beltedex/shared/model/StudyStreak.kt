/*
 * Holds a serializable snapshot of study activity: streak lengths, today's and this week's minutes
 * against a weekly goal, per-day activity and overall progress counts. Every field has a default,
 * so absent keys decode to these values.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The first seven properties use snake_case keys through SerialName, while the last six serialize
 * under their Kotlin names.
 */
@Serializable
data class StudyStreak(
    @SerialName("current_streak")
    val currentStreak: Int = 0,
    @SerialName("longest_streak")
    val longestStreak: Int = 0,
    @SerialName("today_minutes")
    val todayMinutes: Int = 0,
    @SerialName("weekly_goal_minutes")
    val weeklyGoalMinutes: Int = 120,
    @SerialName("weekly_actual_minutes")
    val weeklyActualMinutes: Int = 0,
    @SerialName("days_this_week")
    val daysThisWeek: List<Boolean> = List(7) { false },
    @SerialName("activity_days")
    val activityDays: List<ActivityDay> = emptyList(),
    val totalSessions: Int = 0,
    val totalQuestions: Int = 0,
    val accuracy: Float = 0f,
    val completedConcepts: Int = 0,
    val totalConcepts: Int = 0,
    val progressPercentage: Float = 0f
)

/*
 * Describes the learner's weekly study plan, serialized with snake_case JSON keys.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Omitted keys fall back to 10 hours across Monday, Wednesday and Friday evenings, with 60 per
 * session.
 */
@Serializable
data class OnboardingSchedule(
    @SerialName("hours_per_week") val hoursPerWeek: Int = 10,
    @SerialName("study_days") val studyDays: List<String> = listOf("monday", "wednesday", "friday"),
    @SerialName("preferred_time") val preferredTime: String = "evening",
    @SerialName("session_duration") val sessionDuration: Int = 60
)

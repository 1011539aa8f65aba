/*
 * Holds streak counts, a last practice date and a badge list as a serializable record keyed by
 * snake_case JSON names.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty JSON object decodes to zero streaks, a null date and no
 * badges.
 */
@Serializable
data class StreakSummary(
    @SerialName("current_streak") val currentStreak: Int = 0,
    @SerialName("longest_streak") val longestStreak: Int = 0,
    @SerialName("last_practice_date") val lastPracticeDate: String? = null,
    @SerialName("badges") val badges: List<BadgeItem> = emptyList(),
)

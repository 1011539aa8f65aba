/*
 * Models a week's day plans with target and completed item counts.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields fall back to their defaults when keys are missing.
 */
@Serializable
data class WeeklyPlan(
    val days: List<DayPlan> = emptyList(),
    @SerialName("target_items") val targetItems: Int = 0,
    @SerialName("completed_items") val completedItems: Int = 0,
)

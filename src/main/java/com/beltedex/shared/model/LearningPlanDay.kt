/*
 * One plan day as a serializable record; totalMinutes and completedCount are stored as decoded,
 * not derived from items.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LearningPlanDay(
    val date: String = "",
    @SerialName("day_name") val dayName: String = "",
    val items: List<LearningPlanItem> = emptyList(),
    @SerialName("total_minutes") val totalMinutes: Int = 0,
    @SerialName("completed_count") val completedCount: Int = 0,
)

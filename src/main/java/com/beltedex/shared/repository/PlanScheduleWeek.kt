/*
 * Serializable schedule week where the JSON key "week_start" maps to weekStart, and absent fields
 * default to empty.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlanScheduleWeek(
    @SerialName("week_start") val weekStart: String = "",
    val days: List<PlanScheduleDay> = emptyList(),
)

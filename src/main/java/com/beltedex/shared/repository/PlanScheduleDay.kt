package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One calendar day's assignments. */
@Serializable
data class PlanScheduleDay(
    val date: String = "",
    val items: List<PlanScheduleItem> = emptyList(),
    @SerialName("total_minutes")
    val totalMinutes: Int = 0,
)

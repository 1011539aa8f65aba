package com.beltedex.shared.repository

import kotlinx.serialization.Serializable

/** One month of a plan's schedule, split into weeks. */
@Serializable
data class PlanScheduleMonth(
    val month: String = "",
    val weeks: List<PlanScheduleWeek> = emptyList(),
)

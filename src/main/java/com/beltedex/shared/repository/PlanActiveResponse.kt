/*
 * Decodes the active plan reply and builds one day's schedule from its today_items list.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlanActiveResponse(
    val plan: PlanRecord? = null,
    val metrics: PlanMetrics? = null,
    val milestones: List<PlanMilestone> = emptyList(),
    @SerialName("today_items") val todayItemsRaw: List<PlanScheduleItem> = emptyList(),
) {
    /**
     * The date comes from the first item, and an empty list gives an empty date, no items and zero
     * minutes. Items estimating 20 and 15 give 35.
     */
    fun buildTodaySchedule(): PlanScheduleDay = PlanScheduleDay(
        date = todayItemsRaw.firstOrNull()?.scheduledFor ?: "",
        items = todayItemsRaw,
        totalMinutes = todayItemsRaw.sumOf { it.estMinutes },
    )
}

/*
 * Holds one day's study tasks for serialization; only date lacks a default, so decoding requires
 * it.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DayPlan(
    val date: String,
    @SerialName("day_name") val dayName: String = "",
    val tasks: List<StudyTask> = emptyList(),
    @SerialName("is_today") val isToday: Boolean = false,
)

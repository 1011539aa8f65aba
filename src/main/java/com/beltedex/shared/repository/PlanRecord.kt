/*
 * Holds one study plan as decoded by kotlinx.serialization, which maps each snake_case key to its
 * camelCase property through @SerialName.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes to an empty string, zero, an empty list
 * or null instead of failing; nothing here checks completedItems against totalItems.
 */
@Serializable
data class PlanRecord(
    val id: String = "",
    @SerialName("goal_id") val goalId: Int = 0,
    @SerialName("exam_id") val examId: Int = 0,
    @SerialName("exam_code") val examCode: String = "",
    @SerialName("exam_name") val examName: String = "",
    @SerialName("exam_date") val examDate: String? = null,
    val status: String = "",
    val pacing: String = "",
    @SerialName("daily_minutes") val dailyMinutes: Int = 0,
    @SerialName("weekly_days") val weeklyDays: Int = 0,
    @SerialName("total_items") val totalItems: Int = 0,
    @SerialName("completed_items") val completedItems: Int = 0,
    @SerialName("days_remaining") val daysRemaining: Int = 0,
    val exams: List<PlanRecordExam> = emptyList(),
    @SerialName("scope_overrides") val scopeOverrides: PlanScopeOverrides? = null,
)

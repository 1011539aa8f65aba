/*
 * Carries one day's brief decoded from snake_case JSON keys, holding greeting and spoken text,
 * plan items, a focus concept, exam countdown, scores and streak.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys still decode, and daysUntilExam falls back to -1
 * rather than 0.
 */
@Serializable
data class DailyBrief(
    @SerialName("greeting_text") val greetingText: String = "",
    @SerialName("spoken_brief_text") val spokenBriefText: String = "",
    @SerialName("plan_items") val planItems: List<PlanItem> = emptyList(),
    @SerialName("focus_concept_id") val focusConceptId: String = "",
    @SerialName("days_until_exam") val daysUntilExam: Int = -1,
    @SerialName("current_score") val currentScore: Float = 0f,
    @SerialName("target_score") val targetScore: Float = 0f,
    @SerialName("streak_days") val streakDays: Int = 0,
)

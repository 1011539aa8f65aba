/*
 * Progress tree response for kotlinx serialization; @SerialName maps the snake_case keys no_goal,
 * goal_id and target_score onto these properties.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON missing any of these keys still decodes.
 */
@Serializable
data class ProgressTreeResponse(
    @SerialName("no_goal") val noGoal: Boolean = false,
    @SerialName("goal_id") val goalId: Int = 0,
    val exam: ProgressExam? = null,
    @SerialName("target_score") val targetScore: Double? = null,
    val overall: ProgressOverall = ProgressOverall(),
    val subjects: List<ProgressSubject> = emptyList(),
    val recommendations: List<ProgressRecommendation> = emptyList(),
)

/*
 * Combines plan items, phases of concepts and an hour estimate; any key absent from the JSON falls
 * back to zero or an empty list.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StudyPlan(
    @SerialName("total_concepts") val totalConcepts: Int = 0,
    val plan: List<StudyPlanItem> = emptyList(),
    val phases: List<StudyPhase> = emptyList(),
    @SerialName("estimated_hours") val estimatedHours: Float = 0f,
)

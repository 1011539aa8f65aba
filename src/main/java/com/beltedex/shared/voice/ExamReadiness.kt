package com.beltedex.shared.voice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable exam readiness summary.
 */
@Serializable
data class ExamReadiness(
    @SerialName("primary_exam_id") val primaryExamId: String? = null,
    @SerialName("overall_pct") val overallPct: Float = 0f,
    @SerialName("projected_score") val projectedScore: ProjectedScore? = null,
    @SerialName("targeted_count") val targetedCount: Int = 0,
    @SerialName("untargeted_count") val untargetedCount: Int = 0,
    val exams: List<String> = emptyList(),
)

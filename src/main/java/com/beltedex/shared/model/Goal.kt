package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Learning Goal.
 *
 * `targetScore` is paired with `examMaxScore`, the maximum possible score for
 * the linked exam.
 */
@Serializable
data class Goal(
    val id: Int = 0,
    @SerialName("goal_id") val goalId: Int = 0,
    @SerialName("exam_name") val examName: String = "",
    @SerialName("exam_code") val examCode: String = "",
    val title: String = "",
    val subject: String? = null,
    @SerialName("target_date") val targetDate: String? = null,
    @SerialName("target_score") val targetScore: Int? = null,
    // Maximum possible score for the linked exam; null when not provided.
    @SerialName("exam_max_score") val examMaxScore: Int? = null,
    @SerialName("total_concepts") val totalConcepts: Int = 0,
    @SerialName("mastered_concepts") val masteredConcepts: Int = 0,
    @SerialName("completed_concepts") val completedConcepts: Int = 0,
    @SerialName("progress_percentage") val progressPercentage: Float = 0f,
    @SerialName("progress_percent") val progressPercent: Float = 0f,
    val progress: Float = 0f,
    val status: String = "active",
    // Onboarding state.
    @SerialName("onboarding_completed") val onboardingCompleted: Boolean = false,
    @SerialName("diagnostic_completed") val diagnosticCompleted: Boolean = false,
    @SerialName("plan_id") val planId: String? = null,
    // Single exam id, used when [exams] yields no matching row.
    @SerialName("exam_id") val examId: Int = 0,
    @SerialName("exams") val exams: List<GoalExamRow> = emptyList()
) {
    /** Stable identifier – prefers `id` but falls back to `goalId`. */
    val resolvedId: Int get() = if (id > 0) id else goalId

    /**
     * Resolves the exam id for this goal.
     *
     * - Multi-exam goals are read from [exams].
     * - Prefer `is_primary && tutoring_use_allowed`, then any tutoring-allowed row,
     *   then the first non-primary row, then fall back to [examId].
     */
    fun resolveExamId(): Int {
        // With no rows the single examId is used as is, which stays 0 when the payload omits
        // exam_id.
        if (exams.isEmpty()) return examId
        // Each step takes the first match in list order, so when several rows qualify, their order
        // in the payload decides the result.
        val primary = exams.firstOrNull { it.isPrimary && it.tutoringUseAllowed }
        if (primary != null) return primary.examId
        val anyAllowed = exams.firstOrNull { it.tutoringUseAllowed }
        if (anyAllowed != null) return anyAllowed.examId
        // Only non-primary rows qualify here, so a list made only of primary rows that disallow
        // tutoring falls through to examId.
        val anyRow = exams.firstOrNull { !it.isPrimary }
        if (anyRow != null) return anyRow.examId
        // Reached only when every row is primary and disallows tutoring.
        return examId
    }
}

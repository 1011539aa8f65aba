/*
 * Defines a serializable per-student record that bundles goal and exam targets, per-concept and
 * per-subject state maps, global traits and timestamps, with dates kept as plain strings.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only studentId and lastUpdatedAt lack defaults, so JSON missing either key fails to decode,
 * while other absent keys become null, empty collections, a default GlobalTraits or model version
 * 1; dailyCalsaLiaHistory reads and writes the key daily_rank_flip_history.
 */
@Serializable
data class StudentModel(
    @SerialName("student_id") val studentId: Int,
    @SerialName("goal_id") val goalId: Int? = null,
    @SerialName("exam_id") val examId: Int? = null,
    @SerialName("target_date") val targetDate: String? = null,
    @SerialName("target_score") val targetScore: Int? = null,
    @SerialName("concept_states") val conceptStates: Map<String, ConceptState> = emptyMap(),
    @SerialName("subject_aggregates") val subjectAggregates: Map<String, SubjectState> = emptyMap(),
    @SerialName("global_traits") val globalTraits: GlobalTraits = GlobalTraits(),
    @SerialName("daily_rank_flip_history") val dailyCalsaLiaHistory: List<CalsaLiaResultRef> = emptyList(),
    @SerialName("last_diagnostic_at") val lastDiagnosticAt: String? = null,
    @SerialName("last_mock_at") val lastMockAt: String? = null,
    @SerialName("model_version") val modelVersion: Int = 1,
    @SerialName("last_updated_at") val lastUpdatedAt: String,
)

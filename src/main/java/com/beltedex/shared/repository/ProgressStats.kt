/*
 * Holds aggregate study progress figures, decoded from snake_case JSON through
 * kotlinx.serialization.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a response missing any key still decodes: numbers become zero, and
 * the map and lists become empty.
 */
@Serializable
data class ProgressStats(
    @SerialName("total_study_time_min") val totalStudyTimeMin: Int = 0,
    @SerialName("total_sessions") val totalSessions: Int = 0,
    @SerialName("concepts_mastered") val conceptsMastered: Int = 0,
    @SerialName("accuracy") val accuracy: Float = 0f,
    @SerialName("avg_session_min") val avgSessionMin: Int = 0,
    @SerialName("mastery_by_subject") val masteryBySubject: Map<String, Float> = emptyMap(),
    @SerialName("strengths") val strengths: List<String> = emptyList(),
    @SerialName("areas_to_improve") val areasToImprove: List<String> = emptyList(),
)

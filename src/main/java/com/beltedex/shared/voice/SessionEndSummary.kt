/*
 * Holds the summary sent when a voice session ends, decoded from and encoded to snake_case JSON
 * keys. Every property has a default, so a payload missing any key still decodes.
 */
package com.beltedex.shared.voice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoding writes defaulted values such as kind only if the Json instance sets encodeDefaults.
 */
@Serializable
data class SessionEndSummary(
    val kind: String = "session_end",
    @SerialName("session_id") val sessionId: String = "",
    @SerialName("exam_readiness") val examReadiness: ExamReadiness? = null,
    @SerialName("session_progress") val sessionProgress: SessionProgress? = null,
    val recommendations: List<Recommendation> = emptyList(),
    @SerialName("primary_recommendation") val primaryRecommendation: Recommendation? = null,
    @SerialName("next_concept") val nextConcept: NextConceptRef? = null,
    @SerialName("concept_summary") val conceptSummary: ConceptSummary? = null,
    @SerialName("completion_kind") val completionKind: String? = null,
)

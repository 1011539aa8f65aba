/*
 * Decodes a per-student summary from snake_case JSON, holding counts, the primary exam and the
 * list of ConceptAssessment entries.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys give 0, null or an empty list instead of a decoding
 * error.
 */
@Serializable
data class MasteryVallaVikResponse(
    @SerialName("student_id") val studentId: Int = 0,
    @SerialName("primary_exam_id") val primaryExamId: String? = null,
    @SerialName("untargeted_count") val untargetedCount: Int = 0,
    @SerialName("total_concepts_observed") val totalConceptsObserved: Int = 0,
    @SerialName("last_updated") val lastUpdated: String? = null,
    @SerialName("all_assessments") val allAssessments: List<ConceptAssessment> = emptyList(),
)

/*
 * Serializable summary of one concept that nests its mastery record and maps snake_case JSON keys
 * to Kotlin properties through SerialName.
 */
package com.beltedex.shared.voice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a partial or empty JSON object still decodes, and a missing
 * micro_concepts becomes an empty list, not null.
 */
@Serializable
data class ConceptSummary(
    @SerialName("concept_id") val conceptId: String? = null,
    @SerialName("concept_name") val conceptName: String? = null,
    @SerialName("micro_check_correct") val microCheckCorrect: Int? = null,
    @SerialName("micro_check_total") val microCheckTotal: Int? = null,
    val mastery: ConceptMastery? = null,
    @SerialName("micro_concepts") val microConcepts: List<String> = emptyList(),
    @SerialName("goal_kind") val goalKind: String? = null,
    @SerialName("goal_question") val goalQuestion: String? = null,
    @SerialName("goal_exam") val goalExam: String? = null,
)

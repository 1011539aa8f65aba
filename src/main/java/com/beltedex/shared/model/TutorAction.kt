/*
 * Serializable action record whose only required field is the type string; every other field is
 * nullable, defaults to null, and multiword names map to snake_case JSON keys.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent JSON keys decode to null, so readers must null-check every field except type.
 */
@Serializable
data class TutorAction(
    val type: String,
    @SerialName("concept_id") val conceptId: String? = null,
    @SerialName("prerequisite_concept_id") val prerequisiteConceptId: String? = null,
    @SerialName("next_concept_id") val nextConceptId: String? = null,
    @SerialName("question_count") val questionCount: Int? = null,
    @SerialName("target_theta") val targetTheta: Float? = null,
    val depth: String? = null,
    val style: String? = null,
    @SerialName("diagnostic_scope") val diagnosticScope: DiagnosticScopeDto? = null,
    @SerialName("doc_id") val docId: String? = null,
    val page: Int? = null,
)

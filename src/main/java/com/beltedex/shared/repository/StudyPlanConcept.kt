/*
 * Describes one concept within a study phase, with its mastery label and theta value.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Mastery defaults to "developing" and theta to zero when those keys are absent.
 */
@Serializable
data class StudyPlanConcept(
    @SerialName("concept_id") val conceptId: String = "",
    @SerialName("concept_name") val conceptName: String = "",
    @SerialName("mastery_level") val masteryLevel: String = "developing",
    val theta: Float = 0f,
)

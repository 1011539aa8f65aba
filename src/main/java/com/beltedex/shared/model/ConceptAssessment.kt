/*
 * Holds one concept's assessment record as an immutable serializable value, with each snake_case
 * JSON key mapped onto a Kotlin property. Every property has a default, so decoding still succeeds
 * when any key is absent.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent key yields an empty string for the text identifiers and 0 for nObs. The other fields
 * stay null, which keeps a missing value distinct from zero.
 */
@Serializable
data class ConceptAssessment(
    @SerialName("concept_id") val conceptId: String = "",
    @SerialName("name") val name: String = "",
    @SerialName("theta") val theta: Double? = null,
    @SerialName("sigma") val sigma: Double? = null,
    @SerialName("n_obs") val nObs: Int = 0,
    @SerialName("confidence_level") val confidenceLevel: String? = null,
    @SerialName("target") val target: Double? = null,
    @SerialName("frequency_weight") val frequencyWeight: Double? = null,
    @SerialName("gap") val gap: Double? = null,
    @SerialName("status") val status: String? = null,
    @SerialName("exam_id") val examId: String? = null,
)

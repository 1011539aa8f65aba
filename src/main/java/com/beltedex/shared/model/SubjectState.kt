/*
 * Describes a subject's aggregate theta and sigma, projected and ceiling marks, and mastered and
 * total concept counts, using snake_case JSON keys.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sigma defaults to one, and every other number defaults to zero.
 */
@Serializable
data class SubjectState(
    val subject: String,
    @SerialName("aggregate_theta") val aggregateTheta: Float = 0f,
    @SerialName("aggregate_sigma") val aggregateSigma: Float = 1f,
    @SerialName("projected_marks") val projectedMarks: Float = 0f,
    @SerialName("ceiling_marks") val ceilingMarks: Float = 0f,
    @SerialName("concepts_mastered") val conceptsMastered: Int = 0,
    @SerialName("concepts_total") val conceptsTotal: Int = 0,
)

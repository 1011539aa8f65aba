/*
 * Wraps one assessment id, serialized under assessment_id, which is an empty string when that key
 * is absent.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AssessmentStartResponse(
    @SerialName("assessment_id") val assessmentId: String = "",
)

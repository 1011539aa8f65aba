/*
 * Request body carrying one assessment id, serialized under the key assessment_id.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RebaseRequest(
    @SerialName("assessment_id") val assessmentId: Int,
)

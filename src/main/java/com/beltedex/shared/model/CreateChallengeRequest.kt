/*
 * Request body with a single required result_id; decoding fails if that key is missing.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateChallengeRequest(
    @SerialName("result_id") val resultId: String
)

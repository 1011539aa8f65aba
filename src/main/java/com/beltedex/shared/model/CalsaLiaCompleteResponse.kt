/*
 * Decodes a completion response with kotlinx.serialization; only result_id is required, a missing
 * streak becomes 0 and the other absent fields become null.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CalsaLiaCompleteResponse(
    @SerialName("result_id") val resultId: String,
    val streak: Int = 0,
    @SerialName("mastery_delta") val masteryDelta: Float? = null,
    @SerialName("projection_delta") val projectionDelta: Float? = null,
    @SerialName("share_card_url") val shareCardUrl: String? = null,
)

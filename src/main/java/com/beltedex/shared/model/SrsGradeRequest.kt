/*
 * Pairs a card id with an integer rating, and both keys must be present when decoding.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SrsGradeRequest(
    @SerialName("card_id") val cardId: Long,
    val rating: Int,
)

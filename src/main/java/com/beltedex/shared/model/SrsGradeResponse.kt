/*
 * Holds one card's scheduling values, using the same names and JSON keys as the matching fields of
 * SrsCard.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to SrsCard's defaults.
 */
@Serializable
data class SrsGradeResponse(
    @SerialName("card_id") val cardId: Long = 0,
    @SerialName("interval_days") val intervalDays: Float = 1f,
    @SerialName("next_review") val nextReview: String = "",
    val stability: Float = 1f,
    val difficulty: Float = 0.3f,
    val repetitions: Int = 0,
    val lapses: Int = 0,
)

/*
 * Serializable payload pairing a SubjectInfo list with overall card totals.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode as an empty list and zero counts.
 */
@Serializable
data class SubjectsResponse(
    val subjects: List<SubjectInfo> = emptyList(),
    @SerialName("total_cards") val totalCards: Int = 0,
    @SerialName("total_completed") val totalCompleted: Int = 0
)

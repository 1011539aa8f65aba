/*
 * Models a recommendation payload split into three lists, decoded with kotlinx.serialization.
 */
package com.beltedex.shared.repository

import com.beltedex.shared.model.Recommendation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing lists default to empty, so callers can iterate without null checks.
 */
@Serializable
data class RecResponse(
    @SerialName("recommendations") val recommendations: List<Recommendation> = emptyList(),
    @SerialName("practice_next") val practiceNext: List<Recommendation> = emptyList(),
    @SerialName("review_due") val reviewDue: List<ReviewDueItem> = emptyList(),
)

/*
 * Describes one concept due for review, decoded from snake_case JSON.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to empty strings or zero overdue days.
 */
@Serializable
data class ReviewDueItem(
    @SerialName("concept_id") val conceptId: String = "",
    @SerialName("concept_name") val conceptName: String = "",
    @SerialName("subject") val subject: String = "",
    @SerialName("overdue_days") val overdueDays: Int = 0,
)

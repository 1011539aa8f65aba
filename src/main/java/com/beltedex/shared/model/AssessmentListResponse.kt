/*
 * Wraps a list of assessment history items together with a total count.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable

/**
 * Both fields have defaults, so an empty JSON object gives an empty list and a total of 0.
 */
@Serializable
data class AssessmentListResponse(
    val assessments: List<AssessmentHistoryItem> = emptyList(),
    val total: Int = 0,
)

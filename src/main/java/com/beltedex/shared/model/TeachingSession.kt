/*
 * Holds one teaching session's position within its segments, with fields mapped to snake_case JSON
 * keys through SerialName.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only sessionId is required; missing keys take the defaults, so status becomes "active" and
 * conceptId null.
 */
@Serializable
data class TeachingSession(
    @SerialName("session_id") val sessionId: String,
    @SerialName("goal_id") val goalId: Int = 0,
    @SerialName("concept_id") val conceptId: String? = null,
    @SerialName("concept_name") val conceptName: String = "",
    val subject: String = "",
    val topic: String = "",
    @SerialName("total_segments") val totalSegments: Int = 0,
    @SerialName("current_segment_index") val currentSegmentIndex: Int = 0,
    val status: String = "active",
)

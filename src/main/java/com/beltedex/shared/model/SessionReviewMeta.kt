/*
 * Carries a reviewed session's metadata, read from snake_case JSON keys; every field has a
 * default, so an absent key decodes to that default instead of failing.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dates and status stay raw strings, not parsed; goalId alone is nullable, so a missing goal_id
 * reads as null, not zero. sessionId has no backing field, so it is never serialized.
 */
@Serializable
data class SessionReviewMeta(
    val id: String = "",
    @SerialName("concept_id") val conceptId: String = "",
    @SerialName("concept_name") val conceptName: String = "",
    val status: String = "",
    @SerialName("started_at") val startedAt: String = "",
    @SerialName("ended_at") val endedAt: String = "",
    @SerialName("duration_min") val durationMin: Int = 0,
    val turn: Int = 0,
    val stopped: Boolean = false,
    val source: String = "",
    @SerialName("goal_id") val goalId: Int? = null,
    val subject: String = "",
    val grade: String = "",
) {
    /** The reviewed session's id, by the name the review rows read. */
    val sessionId: String get() = id
}

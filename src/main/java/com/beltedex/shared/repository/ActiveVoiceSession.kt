package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Active voice session. */
@Serializable
data class ActiveVoiceSession(
    @SerialName("session_id")   val sessionId: String = "",
    @SerialName("exam_slug")    val examSlug: String? = null,
    @SerialName("plan_cursor")  val planCursor: Int? = null,
    @SerialName("turn_counter") val turnCounter: Int? = null,
    @SerialName("concept_id")   val conceptId: String? = null,
    @SerialName("concept_name") val conceptName: String? = null,
    @SerialName("goal_count")   val goalCount: Int = 0,
    @SerialName("created_at")   val createdAt: String? = null,
    @SerialName("last_seen_at") val lastSeenAt: String? = null,
)

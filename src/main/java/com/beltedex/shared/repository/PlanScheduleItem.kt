package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One scheduled assignment in a plan schedule. */
@Serializable
data class PlanScheduleItem(
    val id: Int = 0,
    @SerialName("card_id") val cardId: String? = null,
    @SerialName("node_id") val nodeId: String? = null,
    @SerialName("item_kind") val kind: String = "",
    @SerialName("concept_path") val conceptPath: List<String> = emptyList(),
    @SerialName("concept_id") val conceptId: String? = null,
    @SerialName("est_minutes") val estMinutes: Int = 0,
    @SerialName("scheduled_date") val scheduledFor: String? = null,
    val sequence: Int = 0,
    val difficulty: String? = null,
    val status: String = "todo",
    @SerialName("is_pinned") val pinned: Boolean = false,
    @SerialName("is_review") val isReview: Boolean = false,
    @SerialName("started_at") val startedAt: String? = null,
    @SerialName("completed_at") val completedAt: String? = null,
    val score: Float? = null,
)

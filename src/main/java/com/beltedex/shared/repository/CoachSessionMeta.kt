/*
 * Serializable data class mapping snake_case JSON keys to camelCase properties.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id has no default, so JSON missing it fails to decode.
 */
@Serializable
data class CoachSessionMeta(
    val id: String,
    @SerialName("student_id") val studentId: Int = 0,
    @SerialName("goal_id") val goalId: Int? = null,
    @SerialName("current_concept_id") val currentConceptId: String? = null,
    @SerialName("pending_item_id") val pendingItemId: String? = null,
    val turn: Int = 0,
    val stopped: Boolean = false,
)

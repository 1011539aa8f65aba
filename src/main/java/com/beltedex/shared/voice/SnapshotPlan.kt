package com.beltedex.shared.voice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Immutable snapshot of a plan's goals and the current cursor into them.
 *
 * [completionDelivered] is serialized as `completion_delivered`.
 */
@Serializable
data class SnapshotPlan(
    val goals: List<SnapshotGoal> = emptyList(),
    val cursor: Int = 0,
    @SerialName("completion_delivered") val completionDelivered: Boolean = false,
)

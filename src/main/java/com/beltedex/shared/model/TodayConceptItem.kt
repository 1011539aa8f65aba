package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A single concept item in the today concepts list.
 */
@Serializable
data class TodayConceptItem(
    @SerialName("card_id") val cardId: String = "",
    @SerialName("node_id") val nodeId: Int = 0,
    val name: String = "",
    val subject: String = "",
    val topic: String = "",
    @SerialName("est_minutes") val estMinutes: Int = 15,
    @SerialName("is_completed") val isCompleted: Boolean = false,
    val mastery: Float = 0f,
    val priority: Int = 3,
)

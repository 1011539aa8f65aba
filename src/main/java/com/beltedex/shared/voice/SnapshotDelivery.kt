/*
 * Serializable delivery state with snake_case JSON keys; missing keys decode as "idle", null or
 * empty.
 */
package com.beltedex.shared.voice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SnapshotDelivery(
    val status: String = "idle",
    @SerialName("turn_id") val turnId: String? = null,
    @SerialName("cancelled_turn_ids") val cancelledTurnIds: List<String> = emptyList(),
)

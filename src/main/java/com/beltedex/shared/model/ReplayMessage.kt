/*
 * A replayed session message, decoded with kotlinx.serialization; the aliases below give it and
 * ScanSummary other names.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One message of a replayed tutoring session. */
@Serializable
data class ReplayMessage(
    val role: String = "",
    @JvmField val content: String = "",
    @SerialName("created_at") @JvmField val createdAt: String? = null,
    val timestamp: Long = 0L,
)

/**
 * Live replay messages use this same shape.
 */
typealias SessionReplayLiveMessage = ReplayMessage

typealias ScanItem = ScanSummary

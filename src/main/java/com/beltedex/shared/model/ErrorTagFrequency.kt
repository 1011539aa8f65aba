/*
 * Serializable record pairing an error tag with its count and optional last-seen time.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ErrorTagFrequency(
    val tag: String,
    val count: Int,
    @SerialName("last_seen_at") val lastSeenAt: String? = null,
)

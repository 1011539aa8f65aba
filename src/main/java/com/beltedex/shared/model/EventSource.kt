/*
 * Serializable record of where evidence came from: a required type and an optional id.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EventSource(
    @SerialName("source_type") val sourceType: String,
    @SerialName("source_id") val sourceId: String? = null,
)

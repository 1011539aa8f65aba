package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Time remaining response.
 */
@Serializable
data class TimeRemainingResponse(
    @SerialName("time_remaining_seconds") val timeRemainingSeconds: Int = 0,
    val expired: Boolean = false,
)

/*
 * Describes one keyed progress entry with its status, attempt count and last result, as serialized
 * JSON.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Absent keys decode to empty strings, zero, null or false.
 */
@Serializable
data class SessionMicroProgressItem(
    val key: String = "",
    val status: String = "",
    val attempts: Int = 0,
    @SerialName("last_attempt_correct") val lastAttemptCorrect: Boolean? = null,
    @SerialName("last_theta") val lastTheta: Float? = null,
    @SerialName("touched_in_session") val touchedInSession: Boolean = false,
)

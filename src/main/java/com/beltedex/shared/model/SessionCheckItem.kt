/*
 * Holds one session check result from snake_case JSON keys; missing fields default to zero, false
 * or empty text.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SessionCheckItem(
    val seq: Int = 0,
    @SerialName("is_correct") val isCorrect: Boolean = false,
    val context: String = "",
    val feedback: String = "",
    @SerialName("created_at") val createdAt: String = "",
)

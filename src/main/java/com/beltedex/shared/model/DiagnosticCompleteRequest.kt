/*
 * Request body naming the diagnostic session to complete, sent as session_id.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DiagnosticCompleteRequest(
    @SerialName("session_id") val sessionId: String,
)

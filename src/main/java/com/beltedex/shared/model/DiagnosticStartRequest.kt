/*
 * Start request body: goalId may be null, and scope defaults to an empty DiagnosticScopeDto.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class DiagnosticStartRequest(
    @SerialName("goal_id") val goalId: Int? = null,
    @SerialName("scope") val scope: DiagnosticScopeDto = DiagnosticScopeDto(),
)

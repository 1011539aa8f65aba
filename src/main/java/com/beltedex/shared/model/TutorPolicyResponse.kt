/*
 * Serializable reply pairing a tutor action with an optional rationale.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class TutorPolicyResponse(
    val action: TutorAction,
    val rationale: String? = null,
)

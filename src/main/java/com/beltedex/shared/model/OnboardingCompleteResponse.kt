/*
 * Serializable result: a required learner profile plus goal and plan ids defaulting to null.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OnboardingCompleteResponse(
    @SerialName("profile") val profile: LearnerProfile,
    @SerialName("goal_id") val goalId: Int? = null,
    @SerialName("plan_id") val planId: String? = null,
)

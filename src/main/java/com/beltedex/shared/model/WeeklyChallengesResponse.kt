/*
 * Decodes a weekly challenges reply: coaching_state must be present, while a missing challenges
 * key yields an empty list.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WeeklyChallengesResponse(
    @SerialName("coaching_state") val coachingState: String,
    val challenges: List<Challenge> = emptyList(),
)

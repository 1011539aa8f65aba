package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "coaching_state" is required to decode; a missing challenge becomes null.
 */
@Serializable
data class TodayChallengeResponse(
    @SerialName("coaching_state") val coachingState: String,
    val challenge: Challenge? = null,
) {
    /** The coach's summary line over the challenges: its coaching state. */
    val summary: String get() = coachingState
}

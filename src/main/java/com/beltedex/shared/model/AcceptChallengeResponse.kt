package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** POST /api/coaching/rank-flip/challenge/{id}/accept. */
@Serializable
data class AcceptChallengeResponse(
    @SerialName("challenge_id") val challengeId: String = "",
    val status: String = "",
    val accepted: Boolean = false,
)

/*
 * Response with five required snake_case string fields; none has a default, so any missing key
 * fails decoding, and expires_at stays unparsed text.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateChallengeResponse(
    @SerialName("challenge_id") val challengeId: String,
    @SerialName("share_token") val shareToken: String,
    @SerialName("share_url") val shareUrl: String,
    @SerialName("deep_link") val deepLink: String,
    @SerialName("expires_at") val expiresAt: String
)

/*
 * Holds one challenge decoded by kotlinx.serialization, mapping its snake_case JSON keys onto
 * camelCase properties.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only sender_name may be missing and becomes null; any other absent key fails decoding.
 */
@Serializable
data class ChallengeDetails(
    @SerialName("challenge_id")
    val challengeId: String,
    @SerialName("sender_id")
    val senderId: Int,
    @SerialName("sender_name")
    val senderName: String? = null,
    @SerialName("concept_id")
    val conceptId: String,
    @SerialName("concept_name")
    val conceptName: String,
    val question: CalsaLiaQuestion,
    @SerialName("expires_at")
    val expiresAt: String
)

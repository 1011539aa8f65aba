/*
 * Wraps the AI review read from key ai_review with a cached flag; both default when absent.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SessionAiReviewResponse(
    @SerialName("ai_review") val aiReview: SessionAiReview = SessionAiReview(),
    val cached: Boolean = false,
)

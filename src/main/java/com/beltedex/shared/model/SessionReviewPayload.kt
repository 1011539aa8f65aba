/*
 * Holds one session's review as a serializable record: metadata, stats, and lists covering
 * coverage, checks, misconceptions, transcript, questions, notes, images, mastery and
 * micro-progress. Every field has a default, so JSON missing any key still decodes, with empty
 * lists, false flags and a null AI review.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The isEmpty flag is read from the payload, not derived from the lists, so it can disagree with
 * them.
 */
@Serializable
data class SessionReviewPayload(
    val session: SessionReviewMeta = SessionReviewMeta(),
    val stats: SessionReviewStats = SessionReviewStats(),
    val coverage: List<SessionCoverageItem> = emptyList(),
    val checks: List<SessionCheckItem> = emptyList(),
    val misconceptions: List<SessionMisconception> = emptyList(),
    val transcript: List<SessionTranscriptTurn> = emptyList(),
    /** Question/feedback rows (no score). Optional; defaults to empty. */
    val questions: List<SessionReviewQuestion> = emptyList(),
    val notes: List<SessionReviewNote> = emptyList(),
    val images: List<SessionReviewImage> = emptyList(),
    val mastery: List<SessionMasteryItem> = emptyList(),
    @SerialName("micro_progress")
    val microProgress: List<SessionMicroProgressItem> = emptyList(),
    @SerialName("replay_available")
    val replayAvailable: Boolean = false,
    @SerialName("ai_review")
    val aiReview: SessionAiReview? = null,
    @SerialName("ai_review_recommended")
    val aiReviewRecommended: Boolean = false,
    @SerialName("is_empty")
    val isEmpty: Boolean = false,
)

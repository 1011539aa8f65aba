package com.beltedex.shared.voice

/**
 * Emitted when teaching of a card completes.
 *
 * @param cardId id of the card that just finished teaching.
 * @param segmentsCompleted Number of teaching segments completed.
 * @param nextCardAvailable Whether a next card is available.
 */
data class TeachingCompleteEvent(
    val cardId: String,
    val segmentsCompleted: Int,
    val nextCardAvailable: Boolean,
)

package com.beltedex.shared.voice

/**
 * Transition from one card to the next, with the reason it happened.
 */
data class CardTransitionEvent(
    val fromCardId: String,
    val nextCardId: String,
    val reason: String,
)

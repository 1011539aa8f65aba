/*
 * Holds a card id, its completed segment count and next-card availability.
 */
package com.beltedex.shared.store

data class CardCompleteData(
    val cardId: String,
    val segmentsCompleted: Int,
    val nextCardAvailable: Boolean
)

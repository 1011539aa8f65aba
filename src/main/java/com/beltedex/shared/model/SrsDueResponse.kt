/*
 * Wraps a list of cards, and a missing cards key decodes as empty.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class SrsDueResponse(
    val cards: List<SrsCard> = emptyList(),
)

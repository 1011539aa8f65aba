/*
 * One text line of a review note; absent keys default to empty text and class "note".
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class SessionReviewNoteLine(
    val text: String = "",
    val cls: String = "note",
)

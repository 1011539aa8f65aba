/*
 * Serializable record of one earlier question and its answer, sent in request history.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class LibraryAskHistoryTurn(
    val question: String,
    val answer: String,
)

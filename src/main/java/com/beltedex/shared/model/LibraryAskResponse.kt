/*
 * Response body for a library question, pairing the answer with cited sources and its session
 * position.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field except answer has a default, so a reply lacking them decodes to empty lists, empty
 * strings or zero.
 */
@Serializable
data class LibraryAskResponse(
    val answer: String,
    val sources: List<LibrarySourceCitation> = emptyList(),
    val question: String = "",
    @SerialName("documents_searched") val documentsSearched: Int = 0,
    @SerialName("session_id") val sessionId: String = "",
    @SerialName("turn_index") val turnIndex: Int = 0,
)

/*
 * Serializable citation attached to a chat reply.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only snippet has no default, so decoding fails when it is absent.
 */
@Serializable
data class ChatCitation(
    @SerialName("doc_id") val docId: String? = null,
    val title: String? = null,
    val snippet: String,
    val page: Int? = null,
)

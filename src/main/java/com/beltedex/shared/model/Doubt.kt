/*
 * Holds one doubt record for kotlinx.serialization, mapping JSON keys such as content, ai_answer
 * and upvote_count onto differently named Kotlin properties.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property has a default, so absent keys decode to empty text, null, zero, false or status
 * open.
 */
@Serializable
data class Doubt(
    @JvmField val id: String = "",
    val title: String = "",
    @SerialName("content") val question: String = "",
    val subject: String = "",
    val topic: String? = null,
    @SerialName("concept_id") val conceptId: String? = null,
    val status: String = "open",
    @SerialName("ai_answer") val answer: String? = null,
    @SerialName("created_at") val createdAt: String = "",
    @SerialName("upvote_count") val upvotes: Int = 0,
    @SerialName("reply_count") val replyCount: Int = 0,
    @SerialName("has_upvoted") val hasUpvoted: Boolean = false,
    @SerialName("author_name") val authorName: String? = null,
)

package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A classroom discussion thread. */
@Serializable
data class Discussion(
    val id: String = "",
    val title: String = "",
    val body: String = "",
    @SerialName("author_name") val authorName: String = "",
    @SerialName("reply_count") val replyCount: Int = 0,
    @SerialName("created_at") val createdAt: String? = null,
)

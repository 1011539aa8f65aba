/*
 * Carries one subject's name, card and completed counts, and its topics for JSON serialization.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Count keys that are absent from the input decode as zero.
 */
@Serializable
data class SubjectInfo(
    val name: String,
    @SerialName("card_count") val cardCount: Int = 0,
    @SerialName("completed_count") val completedCount: Int = 0,
    val topics: List<TopicInfo> = emptyList(),
)

/*
 * Serializable topic summary with a required name; counts and concept ids are read from snake_case
 * keys and default when absent.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TopicInfo(
    val name: String,
    @SerialName("card_count") val cardCount: Int = 0,
    @SerialName("completed_count") val completedCount: Int = 0,
    @SerialName("concept_ids") val conceptIds: List<String> = emptyList()
)

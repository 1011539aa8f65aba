/*
 * Serializable per-topic result read from a topic_name key; every field has a default, so an empty
 * JSON object decodes.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TopicScore(
    @SerialName("topic_name") val topicName: String = "",
    val correct: Int = 0,
    val total: Int = 0,
    val percentage: Float = 0f
)

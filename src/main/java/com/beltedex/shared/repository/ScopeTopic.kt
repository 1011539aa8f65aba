/*
 * Describes one topic and its concepts; conceptCount is decoded as sent and is never checked
 * against the size of the concepts list.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScopeTopic(
    @SerialName("topic_id")
    val topicId: String = "",
    @SerialName("topic_name")
    val topicName: String = "",
    @SerialName("concept_count")
    val conceptCount: Int = 0,
    val concepts: List<ScopeConcept> = emptyList(),
)

/*
 * Describes one subject and its nested topics for kotlinx.serialization; topicCount and
 * conceptCount are decoded as sent, not derived from the topics list.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScopeSubject(
    @SerialName("subject_id")
    val subjectId: String = "",
    @SerialName("subject_name")
    @JvmField
    val subjectName: String = "",
    @SerialName("topic_count")
    val topicCount: Int = 0,
    @SerialName("concept_count")
    val conceptCount: Int = 0,
    val topics: List<ScopeTopic> = emptyList(),
)

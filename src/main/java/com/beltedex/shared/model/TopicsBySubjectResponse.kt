/*
 * Serializable wrapper for subject topic groups; a missing subjects key decodes as an empty list.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class TopicsBySubjectResponse(
    val subjects: List<SubjectTopicGroup> = emptyList()
)

/*
 * Serializable diagnostic scope; missing keys decode to a null subject and an empty topic list.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class DiagnosticScopeDto(
    @SerialName("subject") val subject: String? = null,
    @SerialName("topic_ids") val topicIds: List<String> = emptyList(),
)

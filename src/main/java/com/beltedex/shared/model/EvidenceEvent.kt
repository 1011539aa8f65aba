/*
 * Serializable record of one piece of evidence about a concept; SerialName maps snake_case JSON
 * keys onto the camelCase properties.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id, type, conceptId, outcome and source have no defaults, so decoding needs them in the
 * JSON; timeSpentMs defaults to zero and metadata to empty.
 */
@Serializable
data class EvidenceEvent(
    val id: String,
    val type: String,
    @SerialName("concept_id") val conceptId: String,
    @SerialName("question_id") val questionId: String? = null,
    val outcome: String,
    @SerialName("time_spent_ms") val timeSpentMs: Long = 0,
    val difficulty: Float? = null,
    @SerialName("error_tag") val errorTag: String? = null,
    val timestamp: String? = null,
    val source: EventSource,
    val metadata: Map<String, String> = emptyMap(),
) {
    /** When the evidence was seen: [timestamp] under the name the student model uses. */
    val seenAt: String? get() = timestamp
}

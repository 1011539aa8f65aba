/*
 * Describes a practice gap's status as JSON-decodable data; every field has a default, so missing
 * keys decode as "unknown" or null.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PracticeGapStatus(
    val status: String = "unknown",
    @SerialName("topic_name") val topicName: String? = null,
    @SerialName("gap_question") val gapQuestion: PracticeQuestion? = null,
    val error: String? = null,
    val gap: PracticeGapReadyPayload? = null,
)

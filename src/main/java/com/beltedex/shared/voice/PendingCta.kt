package com.beltedex.shared.voice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A deferred action the user must confirm before it runs.
 *
 * @property tool name of the tool the action invokes.
 * @property reason human-readable reason for the action, if any.
 * @property examId the exam the action concerns, when known.
 * @property conceptId the concept the action concerns, when known.
 */
@Serializable
data class PendingCta(
    val tool: String,
    val reason: String? = null,
    @SerialName("exam_id") val examId: Long? = null,
    @SerialName("concept_id") val conceptId: String? = null,
)

package com.beltedex.shared.voice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One concept's score transition: the score before and after, the change
 * between them, and the concept's status and target.
 *
 * `isFirstObservation` marks the first observation recorded for the concept.
 */
@Serializable
data class ConceptDelta(
    @SerialName("concept_id") val conceptId: String,
    val name: String? = null,
    val before: Float? = null,
    val after: Float = 0f,
    val delta: Float? = null,
    @SerialName("n_obs") val nObs: Int = 0,
    val status: String = "unknown",
    val target: Float? = null,
    @SerialName("exam_id") val examId: String? = null,
    @SerialName("is_first_observation") val isFirstObservation: Boolean = false,
)

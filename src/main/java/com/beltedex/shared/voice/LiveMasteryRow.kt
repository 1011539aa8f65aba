/*
 * Carries one concept's mastery figures, decoded by kotlinx.serialization from snake_case keys.
 */
package com.beltedex.shared.voice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only concept_id is required; absent keys become null, zero theta or "unknown" status.
 */
@Serializable data class LiveMasteryRow(
    @SerialName("concept_id") val conceptId: String,
    val name: String? = null,
    val theta: Float = 0f,
    val sigma: Float? = null,
    @SerialName("n_obs") val nObs: Int? = null,
    val target: Float? = null,
    val gap: Float? = null,
    val status: String = "unknown",
    @SerialName("exam_id") val examId: String? = null,
)

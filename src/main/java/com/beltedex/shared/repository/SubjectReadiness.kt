/*
 * Carries readiness figures for one subject, decoded from snake_case JSON keys.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property has a default, so JSON lacking any key still decodes, giving zero counts.
 */
@Serializable
data class SubjectReadiness(
    @SerialName("subject")
    val subject: String = "",
    @SerialName("total_concepts")
    val totalConcepts: Int = 0,
    @SerialName("ready_count")
    val readyCount: Int = 0,
    @SerialName("readiness")
    val readiness: Float = 0f,
    @SerialName("avg_theta")
    val avgTheta: Float = 0f,
)

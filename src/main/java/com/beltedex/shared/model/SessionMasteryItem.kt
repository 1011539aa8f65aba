/*
 * Carries one concept's mastery outcome for a session, decoded from snake_case JSON keys through
 * kotlinx.serialization.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * All fields have defaults, so absent keys become an empty id, null theta values and flag, or zero
 * counts.
 */
@Serializable
data class SessionMasteryItem(
    @SerialName("concept_id") val conceptId: String = "",
    @SerialName("concept_name") val conceptName: String? = null,
    @SerialName("theta_before") val thetaBefore: Float? = null,
    @SerialName("theta_after") val thetaAfter: Float? = null,
    @SerialName("theta_now") val thetaNow: Float? = null,
    @SerialName("theta_delta") val thetaDelta: Float? = null,
    @SerialName("benchmark_met") val benchmarkMet: Boolean? = null,
    val attempts: Int = 0,
    val correct: Int = 0,
)

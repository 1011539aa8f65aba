/*
 * Theta start, end and change for the envelope's mastery object; change is decoded as sent, not
 * computed here.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PracticeSummaryMastery(
    @SerialName("theta_start") val thetaStart: Float = 0f,
    @SerialName("theta_end") val thetaEnd: Float = 0f,
    @SerialName("theta_change") val thetaChange: Float = 0f,
)

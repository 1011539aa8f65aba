/*
 * Holds the self-reported level and the assessment choice under snake_case JSON keys.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When keys are missing, decoding yields a beginner who takes the assessment.
 */
@Serializable
data class OnboardingKnowledge(
    @SerialName("current_level") val currentLevel: String = "beginner",
    @SerialName("take_assessment") val takeAssessment: Boolean = true
)

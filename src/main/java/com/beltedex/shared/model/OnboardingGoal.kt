/*
 * Carries an onboarding exam goal, mapped to snake_case JSON keys through kotlinx.serialization.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A null exam ID or score means it was not given, and targetDate is kept as unparsed text.
 */
@Serializable
data class OnboardingGoal(
    @SerialName("exam_id") val examId: Int? = null,
    @SerialName("exam_name") val examName: String = "",
    @SerialName("target_date") val targetDate: String = "",
    @SerialName("target_score") val targetScore: Int? = null
)

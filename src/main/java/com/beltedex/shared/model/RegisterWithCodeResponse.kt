package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Register-with-code 응답.
 */
@Serializable
data class RegisterWithCodeResponse(
    @SerialName("access_token") val accessToken: String,
    @SerialName("refresh_token") val refreshToken: String = "",
    @SerialName("expires_in") val expiresIn: Int = 0,
    @SerialName("user_id") val userId: Int,
    @SerialName("organization_name") val organizationName: String,
    @SerialName("batch_name") val batchName: String,
    @SerialName("academic_year") val academicYear: String? = null,
    @SerialName("exam_code") val examCode: String,
    @SerialName("exam_name") val examName: String,
    @SerialName("target_score") val targetScore: Int,
    @SerialName("trial_end") val trialEnd: String,
    @SerialName("plan_built") val planBuilt: Boolean = false,
    @SerialName("trial_active") val trialActive: Boolean = false,
    @SerialName("trial_days") val trialDays: Int = 7,
)

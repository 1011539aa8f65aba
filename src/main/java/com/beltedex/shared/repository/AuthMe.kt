/*
 * Serializable data class mapping snake_case JSON keys to camelCase properties.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to defaults: empty strings, null, an empty list, and verified true.
 */
@Serializable
data class AuthMe(
    val id: String = "",
    val email: String = "",
    val name: String = "",
    val role: String? = null,
    val roles: List<String> = emptyList(),
    @SerialName("organization_name") val organizationName: String? = null,
    @SerialName("batch_name") val batchName: String? = null,
    val verified: Boolean = true,
    @SerialName("onboarding_completed") val onboardingCompleted: Boolean? = null,
)

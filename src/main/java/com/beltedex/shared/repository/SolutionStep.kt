/*
 * Models one solution step read from snake_case JSON keys.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field has a default, so keys missing from the input decode without error.
 */
@Serializable
data class SolutionStep(
    @SerialName("step_number") val stepNumber: Int = 0,
    @SerialName("step_type") val stepType: String = "",
    @SerialName("step_content") val stepContent: String = "",
    @SerialName("is_key_step") val isKeyStep: Boolean = false,
)

/*
 * Serializable solution step with snake_case JSON keys; stepNumber defaults to 1, not 0, and is
 * exposed as a plain JVM field.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SolutionStep(
    @SerialName("step_number") @JvmField val stepNumber: Int = 1,
    val title: String = "",
    val content: String = "",
    @SerialName("is_key_step") val isKeyStep: Boolean = false,
)

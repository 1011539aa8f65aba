/*
 * Holds two optional strings, stem and exam, each null when absent from decoded input.
 */
package com.beltedex.shared.voice

import kotlinx.serialization.Serializable

@Serializable
data class GoalQuestion(
    val stem: String? = null,
    val exam: String? = null,
)

/*
 * Describes one plan milestone decoded from JSON.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to defaults, and status starts as "pending".
 */
@Serializable
data class PlanMilestone(
    val id: Int = 0,
    val name: String = "",
    @SerialName("target_date") val targetDate: String? = null,
    val progress: Float = 0f,
    val status: String = "pending",
)

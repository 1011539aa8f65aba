/*
 * Serializable call-to-action whose defaults let absent JSON keys decode without failure.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.Serializable

@Serializable
data class LeaderboardCta(
    val kind: String = "",
    val label: String = "",
    val message: String? = null,
)

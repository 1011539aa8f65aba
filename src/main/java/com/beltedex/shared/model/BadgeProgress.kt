/*
 * Serializable progress pair; target defaults to 1, current to 0.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class BadgeProgress(
    val current: Int = 0,
    val target: Int = 1,
)

/*
 * Serializable badge record; every field has a default, so absent JSON keys decode without error.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class BadgeItem(
    val id: String = "",
    val name: String = "",
    val description: String = "",
    val icon: String = "",
    val unlocked: Boolean = false,
    val progress: BadgeProgress? = null,
)

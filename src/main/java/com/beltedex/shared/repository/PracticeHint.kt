/*
 * Holds one decoded practice hint; absent JSON keys default to empty strings and hint level 1.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PracticeHint(
    val hint: String = "",
    @SerialName("hint_level") @JvmField val hintLevel: Int = 1,
    @SerialName("hint_type") val hintType: String = "",
)

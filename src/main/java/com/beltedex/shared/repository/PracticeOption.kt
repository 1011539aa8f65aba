/*
 * Holds one answer option's label and text, both defaulting to empty strings.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.Serializable

@Serializable
data class PracticeOption(
    val label: String = "",
    val text: String = "",
)

/*
 * Serializable pair of string lists under snake_case JSON keys; either key may be absent and
 * decodes as an empty list.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConfidencePattern(
    @SerialName("overconfident_on") val overconfidentOn: List<String> = emptyList(),
    @SerialName("underconfident_on") val underconfidentOn: List<String> = emptyList()
)

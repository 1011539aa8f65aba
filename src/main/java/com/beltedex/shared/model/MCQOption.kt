/*
 * Serializable option pairing a label with text stored under the JSON key text_md.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MCQOption(
    @JvmField val label: String,
    @SerialName("text_md") val textMd: String
)

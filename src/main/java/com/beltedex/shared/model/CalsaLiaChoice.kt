package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A single choice option inside a rank-flip question.
 */
@Serializable
data class CalsaLiaChoice(
    val id: String? = null,
    @SerialName("text_md") val textMd: String? = null,
    val label: String? = null,
)

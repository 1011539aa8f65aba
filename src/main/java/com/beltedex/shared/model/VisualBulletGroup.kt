/*
 * Serializable group of bullet texts sharing one reveal trigger.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent reveal_trigger decodes as "on_enter".
 */
@Serializable
data class VisualBulletGroup(
    @SerialName("group_id") val groupId: String = "",
    val bullets: List<String> = emptyList(),
    @SerialName("reveal_trigger") val revealTrigger: String = "on_enter",
)

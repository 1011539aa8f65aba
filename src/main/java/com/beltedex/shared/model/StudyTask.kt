/*
 * Describes one serializable study task. Title alone has no default, so decoding input without it
 * fails, while an absent conceptId stays null.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StudyTask(
    val id: String = "",
    val title: String,
    val type: String = "learn",
    @SerialName("concept_id")
    val conceptId: String? = null,
    val subject: String = "",
    @SerialName("duration_min")
    val durationMin: Int = 0,
    val completed: Boolean = false
)

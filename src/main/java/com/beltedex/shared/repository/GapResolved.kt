package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Information about a resolved knowledge gap.
 */
@Serializable
data class GapResolved(
    @SerialName("streak_achieved") val streakAchieved: Int = 0,
    @SerialName("topic_name") val topicName: String = "",
) {
    /** The resolved concept's name and the streak that resolved it, by the names the result card reads. */
    val concept: String get() = topicName
    val streak: Int get() = streakAchieved
}

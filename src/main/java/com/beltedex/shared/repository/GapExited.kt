package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The default lets a payload missing topic_name still decode, with an empty name.
 */
@Serializable
data class GapExited(
    @SerialName("topic_name") val topicName: String = "",
) {
    /** The exited concept's name, by the name the result card reads. */
    val concept: String get() = topicName
}

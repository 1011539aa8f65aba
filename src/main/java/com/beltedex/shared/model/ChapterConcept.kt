/*
 * Holds one concept's progress decoded from JSON; every field has a default, so a missing key
 * yields that default, such as status "not_started".
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChapterConcept(
    val id: Int = 0,
    val name: String = "",
    val key: String = "",
    @SerialName("mastery_level")
    val masteryLevel: Float = 0f,
    val status: String = "not_started",
    val page: Int? = null
)

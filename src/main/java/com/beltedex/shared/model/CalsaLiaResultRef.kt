/*
 * Decodes a result reference; flip_date and outcome stay unparsed strings, and only streak_after
 * may be absent, defaulting to 0.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CalsaLiaResultRef(
    val id: String,
    @SerialName("concept_id") val conceptId: String,
    @SerialName("flip_date") val flipDate: String,
    val outcome: String,
    @SerialName("streak_after") val streakAfter: Int = 0,
)

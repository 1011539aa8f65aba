/*
 * Holds one micro-concept row, read with kotlinx.serialization, with snake_case keys mapped onto
 * camelCase properties.
 */
package com.beltedex.shared.voice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The attempts, last_theta and mastered_at fields may be missing or null and then decode as null.
 */
@Serializable
data class MicroConceptRow(
    @SerialName("micro_concept_id") val microConceptId: String,
    @SerialName("micro_concept_key") val microConceptKey: String,
    val name: String,
    val ordinal: Int,
    val status: String,
    val attempts: Int? = null,
    @SerialName("last_theta") val lastTheta: Double? = null,
    @SerialName("mastered_at") val masteredAt: String? = null,
)

/*
 * Serializable mastery figures for one concept; missing keys decode as null, or as false for the
 * bar flag.
 */
package com.beltedex.shared.voice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConceptMastery(
    val theta: Float? = null,
    val target: Float? = null,
    val gap: Float? = null,
    @SerialName("at_or_above_bar") val atOrAboveBar: Boolean = false,
)

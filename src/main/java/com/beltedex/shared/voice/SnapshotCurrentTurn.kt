package com.beltedex.shared.voice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Short summary of the current turn. */
@Serializable
data class SnapshotCurrentTurn(
    @SerialName("turn_id") val turnId: String,
    val kind: String,
    val mode: String,
    @SerialName("narration_preview") val narrationPreview: String,
    @SerialName("has_visual") val hasVisual: Boolean,
    @SerialName("has_micro_check") val hasMicroCheck: Boolean,
)

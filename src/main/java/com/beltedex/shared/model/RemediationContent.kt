/*
 * Holds one remediation step's spoken text, chat bullets, markdown narration and whiteboard
 * operations, decoded from snake_case JSON keys.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes as an empty string, empty list or 0f.
 */
@Serializable
data class RemediationContent(
    @SerialName("step_id") val stepId: String = "",
    @SerialName("remediation_style") val remediationStyle: String = "",
    @SerialName("speech_text") val speechText: String = "",
    @SerialName("chat_bullets") val chatBullets: List<String> = emptyList(),
    @SerialName("narration_md") val narrationMd: String = "",
    @SerialName("board_ops") val boardOps: List<BoardOp> = emptyList(),
    @SerialName("board_duration_sec") val boardDurationSec: Float = 0f,
)

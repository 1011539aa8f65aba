/*
 * Serializable result of assigning a voice to a student, read from snake_case JSON keys.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to defaults: studentId 0, strings empty.
 */
@Serializable
data class VoiceAssignmentResult(
    @SerialName("student_id") val studentId: Int = 0,
    @SerialName("voice_id") val voiceId: String = "",
    @SerialName("voice_display_name") val voiceDisplayName: String = "",
    @SerialName("tts_voice_id") val ttsVoiceId: String = "",
    @SerialName("assigned_at") val assignedAt: String = "",
    val reason: String = "",
)

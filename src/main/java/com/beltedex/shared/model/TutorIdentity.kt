package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Identity of the tutor: voice display name, gender, country, language + teaching summary. */
@Serializable
data class TutorIdentity(
    @SerialName("voice_display_name") val voiceDisplayName: String = "",
    @SerialName("voice_gender") val voiceGender: String = "",
    @SerialName("voice_country") val voiceCountry: String = "",
    @SerialName("voice_language") val voiceLanguage: String = "",
    @SerialName("teaching_summary") val teachingSummary: String = "",
)

/*
 * Lists subject preferences, focus areas and topics to skip, each as a JSON string array under
 * snake_case keys.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each list defaults to empty, so a missing key decodes as no entries.
 */
@Serializable
data class OnboardingSubjects(
    @SerialName("preferred_subjects") val preferredSubjects: List<String> = emptyList(),
    @SerialName("focus_areas") val focusAreas: List<String> = emptyList(),
    @SerialName("skip_topics") val skipTopics: List<String> = emptyList()
)

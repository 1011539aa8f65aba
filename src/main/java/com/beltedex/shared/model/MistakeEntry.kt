package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A single entry in the student's mistake journal: a recurring misconception
 * or error pattern.
 *
 *   misconceptionKey  — key identifying the misconception pattern
 *   description       — human-readable description of the mistake
 *   occurrenceCount   — how many times this mistake has been observed
 *   lastSeenAt        — timestamp of the most recent occurrence, if any
 *   conceptId         — the concept this mistake relates to, if known
 *   resolved          — whether the mistake is marked as resolved
 */
@Serializable
data class MistakeEntry(
    @SerialName("misconception_key") val misconceptionKey: String = "",
    @SerialName("description") val description: String = "",
    @SerialName("occurrence_count") val occurrenceCount: Int = 0,
    @SerialName("last_seen_at") val lastSeenAt: String? = null,
    @SerialName("concept_id") val conceptId: String? = null,
    @SerialName("resolved") val resolved: Boolean = false,
)

/*
 * Holds one competition record decoded with kotlinx.serialization, keeping its times as unparsed
 * nullable strings and its live, upcoming and registration flags as stored booleans that no code
 * here derives from those times.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property has a default, so decoding still succeeds when a key is absent; SerialName maps
 * snake_case keys onto the camelCase properties.
 */
@Serializable
data class Competition(
    @SerialName("id") val id: String = "",
    @SerialName("exam_id") val examId: Int = 0,
    val title: String = "",
    val slug: String = "",
    @SerialName("exam_code") val examCode: String? = null,
    @SerialName("exam_name") val examName: String? = null,
    @SerialName("starts_at") val startsAt: String? = null,
    @SerialName("ends_at") val endsAt: String? = null,
    @SerialName("registration_deadline") val registrationDeadline: String? = null,
    @SerialName("prize_kind") val prizeKind: String = "none",
    @SerialName("prize_structure") val prizeStructure: List<PrizeTier> = emptyList(),
    @SerialName("question_count") val questionCount: Int = 0,
    val status: String = "scheduled",
    @SerialName("integrity_level") val integrityLevel: String = "standard",
    @SerialName("is_live") val isLive: Boolean = false,
    @SerialName("is_upcoming") val isUpcoming: Boolean = false,
    @SerialName("registration_open") val registrationOpen: Boolean = false,
    val entrants: Int = 0,
)

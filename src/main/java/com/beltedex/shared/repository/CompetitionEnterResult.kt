/*
 * Holds the decoded reply to a competition entry request, mapping snake_case JSON keys onto Kotlin
 * properties.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a reply missing keys still decodes: flags read false, details read
 * null.
 */
@Serializable
data class CompetitionEnterResult(
    val ok: Boolean = false,
    val live: Boolean = false,
    val registered: Boolean = false,
    @SerialName("competition_id") val competitionId: String? = null,
    @SerialName("exam_id") val examId: Int? = null,
    @SerialName("question_count") val questionCount: Int? = null,
    @SerialName("form_seed") val formSeed: String? = null,
    @SerialName("starts_at") val startsAt: String? = null,
    val message: String? = null,
    val reason: String? = null,
    val code: String? = null,
)

/*
 * Holds one entry of a mixed history feed, decoded with kotlinx.serialization, where SerialName
 * maps snake_case JSON keys onto camelCase properties. Every property has a default, so a JSON
 * object that omits any key still decodes.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Timestamps stay raw strings and nothing is parsed or derived here: accuracyPct is kept as sent,
 * and a missing questions_correct or questions_total reads as 0, not null.
 */
@Serializable
data class CombinedHistoryItem(
    val id: String = "",
    val type: String = "",
    @SerialName("review_url") val reviewUrl: String? = null,
    val title: String? = null,
    @SerialName("concept_id") val conceptId: String? = null,
    @SerialName("concept_name") val conceptName: String? = null,
    val status: String? = null,
    @SerialName("started_at") val startedAt: String? = null,
    @SerialName("ended_at") val endedAt: String? = null,
    @SerialName("sort_at") val sortAt: String? = null,
    @SerialName("duration_min") val durationMin: Int? = null,
    @SerialName("questions_correct") val questionsCorrect: Int = 0,
    @SerialName("questions_total") val questionsTotal: Int = 0,
    @SerialName("accuracy_pct") val accuracyPct: Float? = null,
    val theta: Float? = null,
    val turn: Int = 0,
    @SerialName("exam_id") val examId: Int? = null,
    @SerialName("question_count") val questionCount: Int? = null,
    val difficulty: String? = null,
    val score: Float? = null,
    val passed: Boolean? = null,
    val percentile: Float? = null,
    @SerialName("practice_mode") val practiceMode: Boolean? = null,
)

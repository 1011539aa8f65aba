/*
 * Serializable standing record that nests an optional LeaderboardCta; SerialName maps snake_case
 * JSON keys to camelCase properties, and every property has a default so partial payloads decode.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Counters default to zero and ranked to false, while nullable fields become null when their keys
 * are absent.
 */
@Serializable
data class LeaderboardStanding(
    val ranked: Boolean = false,
    @SerialName("exam_code") val examCode: String = "",
    @SerialName("exam_id") val examId: Int? = null,
    val band: String? = null,
    @SerialName("band_label") val bandLabel: String? = null,
    val percentile: Float? = null,
    @SerialName("rank_exact") val rankExact: Int? = null,
    @SerialName("consistency_score") val consistencyScore: Float? = null,
    @SerialName("consistency_rank") val consistencyRank: Int? = null,
    @SerialName("streak_days") val streakDays: Int = 0,
    @SerialName("mocks_counted") val mocksCounted: Int = 0,
    val movement: String? = null,
    val message: String? = null,
    val cta: LeaderboardCta? = null,
)

/*
 * Models one exam's leaderboard payload, mapping snake_case JSON keys to properties through
 * kotlinx.serialization.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field has a default, so absent keys decode to zero, empty text or empty lists.
 */
@Serializable
data class PublicLeaderboard(
    @SerialName("exam_id") val examId: Int = 0,
    @SerialName("exam_code") val examCode: String = "",
    @SerialName("cohort_size") val cohortSize: Int = 0,
    @SerialName("headline") val headline: String = "",
    @SerialName("top") val top: List<LeaderboardTopRow> = emptyList(),
    @SerialName("movers") val movers: List<LeaderboardMover> = emptyList(),
    @SerialName("mocks_today") val mocksToday: Int = 0,
)

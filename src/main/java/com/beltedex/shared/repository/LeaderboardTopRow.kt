/*
 * Holds one serializable leaderboard row; absent JSON fields decode as zero or empty.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.Serializable

@Serializable
data class LeaderboardTopRow(
    val rank: Int = 0,
    val name: String = "",
    val band: String = "",
)

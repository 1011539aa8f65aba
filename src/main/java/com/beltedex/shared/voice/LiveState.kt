/*
 * Holds four integer counters decoded from snake_case keys; each defaults to zero, so missing keys
 * decode as 0.
 */
package com.beltedex.shared.voice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable data class LiveState(
    @SerialName("correct_last_n") val correctLastN: Int = 0,
    val n: Int = 0,
    @SerialName("consecutive_misses") val consecutiveMisses: Int = 0,
    @SerialName("elapsed_min") val elapsedMin: Int = 0,
)

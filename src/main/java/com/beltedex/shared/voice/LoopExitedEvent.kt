/*
 * Plain value with four required fields and no serialization annotations.
 */
package com.beltedex.shared.voice

data class LoopExitedEvent(
    val reason: String,
    val finalStreak: Int,
    val totalCorrect: Int,
    val totalAttempted: Int,
)

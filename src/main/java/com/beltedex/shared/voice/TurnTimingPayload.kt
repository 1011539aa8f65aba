package com.beltedex.shared.voice

/**
 * Per-turn timing payload from the server: group char spans plus gap, rate and pace data.
 */
data class TurnTimingPayload(
    val groups: List<Pair<Int, Int>> = emptyList(),
    /** Gap between groups. */
    val gapMs: Double = 0.0,
    /** Seed per-char rate in ms. */
    val rateMsPerChar: Double = 75.0,
    /** Optional per-seam gaps. */
    val seamGapsMs: List<Double>? = null,
    /** Optional per-group pace factors. */
    val groupPace: List<Double>? = null,
)

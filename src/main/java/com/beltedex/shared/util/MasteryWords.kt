package com.beltedex.shared.util

/**
 * Turns a raw logit-scale ability into a word so the student never sees a
 * number where it doesn't earn its keep.
 */
object MasteryWords {
    /** Map a raw ability (logit scale, ~[-3,3]) to a quiet word band. */
    fun band(ability: Float): String {
        // Maps -3..3 onto 0..1 and clamps; e.g. ability 0 gives 0.5, "Warming up", and anything at
        // or below -3 reads "New".
        val n = (((ability + 3f) / 6f) as Number).toFloat().coerceIn(0f, 1f)
        return when {
            n < 0.15f -> "New"
            n < 0.35f -> "Shaky"
            n < 0.6f -> "Warming up"
            n < 0.85f -> "Solid"
            else -> "Owned"
        }
    }

    /** Tiny "was → now" delta word; same band to same band reads cleanly. */
    fun delta(before: Float, after: Float): String {
        val a = band(before)
        val b = band(after)
        // An unchanged band returns the single word with no arrow.
        return if (a == b) b else "$a → $b"
    }

    /** Readiness (0–100) to a soft word — never a bare number on this surface. */
    fun readinessWord(pct: Int): String = when {
        pct >= 75 -> "On track"
        pct >= 45 -> "Getting there"
        // Zero and negative values both read "Just starting".
        pct > 0 -> "Early days"
        else -> "Just starting"
    }
}

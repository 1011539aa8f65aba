package com.beltedex.shared.store

// Timing constants for the micro-check verdict display.
const val VERDICT_HOLD_MS: Long = 2200
const val VERDICT_NEVER_WEDGE_MS: Long = 6000
const val VERDICT_SILENT_REARM_MS: Long = 20_000

/** Maps an answer result to its receipt outcome: "retried_correct",
 *  "correct" or "incorrect". */
fun receiptOutcome(correct: Boolean, retryCount: Int): String = when {
    // A retry count of zero or below counts as no retry. (true, 2) gives "retried_correct";
    // (false, 3) gives "incorrect" whatever the count.
    correct && retryCount > 0 -> "retried_correct"
    correct -> "correct"
    else -> "incorrect"
}

/** The receipt line shown for an outcome; unknown outcomes read as incorrect. */
fun receiptSummary(outcome: String): String = when (outcome) {
    "correct" -> "✓ Quick check · Correct"
    "retried_correct" -> "✗ → Retried → Correct"
    "skipped" -> "→ Quick check · Skipped"
    else -> "✗ Quick check · Incorrect"
}

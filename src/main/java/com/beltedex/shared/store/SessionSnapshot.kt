/*
 * Captures a session's progress with a timestamp, and reports it expired once more than thirty
 * minutes have passed.
 */
package com.beltedex.shared.store

import com.beltedex.shared.util.currentTimeMillis

data class SessionSnapshot(
    val sessionId: String,
    val conceptName: String,
    val subject: String,
    val segmentIndex: Int,
    val totalSegments: Int,
    val elapsedSeconds: Int,
    val totalCorrect: Int,
    val totalAttempted: Int,
    val timestampMs: Long
) {
    /**
     * The check is strict, so a snapshot exactly 1,800,000 ms old is not expired.
     */
    val isExpired: Boolean
        get() = (currentTimeMillis() - timestampMs) > 30 * 60 * 1000L

    companion object {
        const val SESSION_TTL_MS = 30 * 60 * 1000L
    }
}

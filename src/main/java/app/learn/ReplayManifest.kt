/*
 * Summarises one replay session: its status, partial flag, durations and turn count, its segments
 * and its timestamped timeline entries.
 */
package app.learn

data class ReplayManifest(
    val sessionId: String,
    val status: String,
    val partial: Boolean,
    val durationMs: Long,
    val turnCount: Int,
    val totalDurationMs: Long,
    val segments: List<ReplaySegmentInfo>,
    val entries: List<ReplayTimelineEntry>
)

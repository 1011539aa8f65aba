/*
 * One replay segment: its sequence number, kind, turn id, start offset and duration.
 */
package app.learn

data class ReplaySegmentInfo(
    val seq: Int,
    val kind: String,
    val turnId: String,
    val t0Ms: Long,
    val durationMs: Long
)

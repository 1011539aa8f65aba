/*
 * One timeline point at tMs; all other fields default to null.
 */
package app.learn

data class ReplayTimelineEntry(
    val tMs: Long,
    val frameType: String? = null,
    val frameJson: String? = null,
    val inputKind: String? = null
)

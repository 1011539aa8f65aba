/*
 * Describes one recommendation: its texts, estimated minutes, kind, priority and score, per-axis
 * stats that default to 0f, and an action that @JvmField exposes to Java as a field.
 */
package app.learn

data class RankedRecommendation(
    val id: String,
    val title: String,
    val subtitle: String,
    val subject: String? = null,
    val estMinutes: Int,
    val kind: CardKind,
    val priority: Priority,
    val score: Double,
    @JvmField val action: ActionPayload,
    val mastery: Float? = null,
    /** Per-axis scoring stats behind [score]. */
    val urgency: Float = 0f,
    val scoreLift: Float = 0f,
    val srsOverdue: Float = 0f,
    val timePressure: Float = 0f
)

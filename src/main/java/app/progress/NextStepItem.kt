/*
 * Carries a step's name, kind, optional concept id and lift, etaMin and reason.
 */
package app.progress

data class NextStepItem(
    val name: String,
    val kind: String,
    val conceptId: String?,
    val liftPct: Double?,
    val etaMin: Int,
    val why: String,
)

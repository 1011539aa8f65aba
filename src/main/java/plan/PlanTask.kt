package plan

import app.learn.CardKind

/** How urgent a plan task is. */
enum class TaskPriority { HIGH, MEDIUM, LOW }

/** The tone the app speaks in: the standard one, or the playful one with emoji. */
enum class PersonaStyle { STANDARD, PLAYFUL }

/** A task of the study plan: what to do ([kind]), for how long, how urgent, and how far along ([progress], 0..1). */
data class PlanTask(
    val title: String,
    val description: String,
    val kind: CardKind,
    val minutes: Int,
    val priority: TaskPriority = TaskPriority.MEDIUM,
    val tag: String? = null,
    val progress: Float? = null,
)

package plan

/** One study action of the plan: what to do, of which kind, the expected score gain in percent, its length and why. */
data class StudyAction(
    val title: String,
    val kind: String,
    val gain: Double? = null,
    val minutes: Int = 0,
    val detail: String = "",
)

/** The study actions' kinds, in the order the plan offers them. */
object StudyActions {
    @JvmField val all: List<String> = listOf("voice_session", "practice_set", "mastery_loop", "mock_exam")
}

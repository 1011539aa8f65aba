package mastery

/** The mastery statuses, best to worst. */
object MasteryLevels {
    @JvmField val all: List<String> = listOf("mastered", "proficient", "developing", "struggling", "not_started")
}

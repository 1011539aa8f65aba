package app.learn

/** The section of the Brain Map that is open (VallaVikStore.State.activeSection). */
enum class StudySection {
    /** What the tutor remembers about the learner: the snapshot's memory units. */
    Remembered,
}

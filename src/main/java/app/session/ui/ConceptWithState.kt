package app.session.ui

/** A concept of a chapter with the learner's state in it (not started, in progress, mastered). */
data class ConceptWithState(val conceptName: String, val state: String)

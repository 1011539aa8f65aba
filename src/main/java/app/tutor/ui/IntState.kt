package app.tutor.ui

/** A state's tone; Neutral is the plain one. */
enum class IntState { Neutral }

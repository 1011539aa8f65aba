package app.tutor.ui

/** The tone of a small status pill: a muted fact, the accent, a warning of danger, or the primary colour. */
enum class PillVariant { Neutral, Accent, Danger, Primary }

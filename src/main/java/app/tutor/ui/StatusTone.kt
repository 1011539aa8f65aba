package app.tutor.ui

/** The tone of a status pill on the practice sheets: the primary tint, the warning tint, or muted. */
enum class StatusTone { Primary, Warning, Neutral }

package app.ui

/** A status badge's tone (app.components.StatusBadge): a success, or neutral. */
enum class BadgeTone { Success, Neutral }

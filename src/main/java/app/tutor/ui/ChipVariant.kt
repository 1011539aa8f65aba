package app.tutor.ui

/** The tone that a chip or card is drawn in: the card surface, the accent tint, or the muted panel. */
enum class ChipVariant {
    Surface,
    Tint,
    Panel,
}

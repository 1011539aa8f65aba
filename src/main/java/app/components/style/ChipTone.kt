package app.components.style

/** How an InfoChip is coloured: Neutral for plain facts, Accent for the one that leads. */
enum class ChipTone { Neutral, Accent }

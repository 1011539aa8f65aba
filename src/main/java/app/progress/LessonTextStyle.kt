package app.progress

/** The spectrum band of a concept's dot, one for each count that SpectrumCounts keeps. */
enum class LessonTextStyle { GREEN, ORANGE, RED, NEUTRAL }

package app.tutor.ui

/** A status pill's tone: the quiet neutral one or the accent's. */
enum class RoiAnnotation2 { Neutral, Accent }

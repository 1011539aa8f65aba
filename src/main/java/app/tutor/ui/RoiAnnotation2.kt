package app.tutor.ui

/** A status pill's tone: the quiet neutral one, the accent's, the danger colour's or the primary's. */
enum class RoiAnnotation2 { Neutral, Accent, Danger, Primary }

/** The pill tone under the name that the plan item cards use. */
typealias PillVariant = RoiAnnotation2

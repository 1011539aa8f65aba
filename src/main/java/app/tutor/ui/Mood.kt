package app.tutor.ui

/** The tone of a pill or snackbar (Neutral, Accent, Danger, Primary): RoiAnnotation2 under the name the snackbar content reads. */
typealias Mood = RoiAnnotation2

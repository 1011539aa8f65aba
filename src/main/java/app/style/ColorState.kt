package app.style

/** The Kotlin name of theme.ColorState, which the Java callers name. */
typealias ColorState = theme.ColorState

package app.session.ui

/** The session screens' name for the app's theme colours: the same object as app.theme.ThemeColors. */
typealias ThemeColors = app.theme.ThemeColors

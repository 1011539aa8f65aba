package app.theme

/** ThemePrefs under the name that the appearance setting writes through. */
typealias ThemeSettings = ThemePrefs

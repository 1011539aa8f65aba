package app.vallavik

/** The map list's colours (ScreenContentBuilder kind 3 hands them to TutorStatusContent and EmptyStateContent): the theme's BelteDexColors. */
typealias VallaVikController = app.theme.BelteDexColors

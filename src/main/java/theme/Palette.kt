package theme

/** The palette of packed colours under the theme.* name that the study-action rows import: app.theme's BelteDexColors. */
typealias Palette = app.theme.BelteDexColors

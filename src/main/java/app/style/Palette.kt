package app.style

/** The colours that the progress dashboard's entries take: BelteDexColors, as ReadinessItemContent takes them. */
typealias Palette = app.theme.BelteDexColors

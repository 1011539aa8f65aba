package app.theme

/** The colour tokens under the name the scope editor's and the competition's composables take them by. */
typealias AppPalette = BelteDexColors

package app.ui.model

/** The tone of a card's surface: the plain surface, or the raised variant behind grouped content. */
enum class SurfaceTone { Surface, Variant }

package app.theme

/** How app.ui.Indicator draws its progress: as a bar or as a ring. */
enum class IndicatorStyle { LINEAR, CIRCULAR }

package ink.path

/** How freehand ink is taken in; PathModeSwitchMap singles out COMPACT (ordinal 2). */
enum class FreehandInputMode { FULL, EXPANDED, COMPACT }

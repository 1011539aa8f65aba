package app.tabs

/** The bottom tabs under the names that LifecycleStateMap's tab switch map reads. */
enum class MainTab { HOME, PRACTICE, THIRD_TAB, FOURTH_TAB, CLASSROOM }

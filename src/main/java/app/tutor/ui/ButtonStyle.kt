package app.tutor.ui

/** How a button is filled: the primary colour, the accent's soft tint, bare text, or the danger colour. */
enum class ButtonVariant { Primary, Secondary, Ghost, Danger }

/** A button's height and text size; Medium is the size a button has unless its caller picks one. */
enum class ButtonSize { Small, Medium, Large }

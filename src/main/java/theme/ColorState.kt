package theme

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/** A colour that may change (an animated colour of the session's voice controls): a State of Color. */
class ColorState(private val state: State<Color>) : State<Color> by state

package app.theme

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Text sizes of a screen's theme: a primary button's label. */
class ThemeSizes(val buttonTextSize: TextUnit = 16.sp)

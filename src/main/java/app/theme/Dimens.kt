package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The app's shared spacings. */
object Dimens {
    /** The small gap between an icon, a label and a bar in one row. */
    val small: Dp = 8.dp
}

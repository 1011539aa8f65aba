package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

/** The app's shared shapes. */
object AppShapes {
    /** Fully rounded ends, for bars and chips. */
    val pill: Shape = RoundedCornerShape(percent = 50)
}

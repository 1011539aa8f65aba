package app.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The result screens' shared shapes: the rounded corners of their badges and cards. */
object AppShapes {
    val rounded: Shape = RoundedCornerShape(8.dp)
}

package app.tutor.ui2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The screens' shared shapes: the card's rounded corners. */
object ScreenShapes {
    val card: Shape = RoundedCornerShape(12.dp)
}

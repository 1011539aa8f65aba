package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The cards' corners (app.dashboard.SessionItemRenderer's topic cards), as app.shapes.AppShapes gives them. */
object Shapes {
    @JvmField val cardShape = RoundedCornerShape(12.dp)
}

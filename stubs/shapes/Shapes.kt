// Stands in for shapes.Shapes, a readable name of androidx.compose.foundation.shape's RoundedCornerShape (c0.e_2) and
// CircleShape; Dp as a number.
package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object Shapes {
    @JvmField val CIRCLE: RoundedCornerShape = CircleShape
    @JvmStatic fun rounded(radius: Number): RoundedCornerShape = RoundedCornerShape(radius.toFloat().dp)
    /** The cards' corners (app.dashboard.SessionItemRenderer's topic cards), as app.shapes.AppShapes gives them. */
    @JvmField val cardShape = RoundedCornerShape(12.dp)
}

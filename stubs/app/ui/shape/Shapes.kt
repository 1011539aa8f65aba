// Stands in for app.ui.shape.Shapes, a readable copy of androidx.compose.foundation.shape's CircleShape.
package app.ui.shape

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

object Shapes {
    @JvmField val circle: Shape = CircleShape
}

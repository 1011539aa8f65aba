// Stands in for foundation.DrawModifiers, a readable name of androidx.compose.foundation's Modifier.background with a
// colour (its packed long) and a shape, and of BorderStroke; hands on to the real ones.
package foundation

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object DrawModifiers {
    /** BorderStroke(width dp, color) */
    @JvmStatic fun borderStroke(color: Color, width: Int) = androidx.compose.foundation.BorderStroke(width.dp, color)
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}

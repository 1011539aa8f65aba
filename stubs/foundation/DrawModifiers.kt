// Stands in for foundation.DrawModifiers, a readable name of androidx.compose.foundation's Modifier.background with a
// colour (its packed long) and a shape; hands on to the real one.
package foundation

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object DrawModifiers {
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}

// Stands in for app.ui.draw.Backgrounds, a readable copy of androidx.compose.foundation's Modifier.background(color,
// shape) with the colour as its packed long; hands on to the real one.
package app.ui.draw

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object Backgrounds {
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}

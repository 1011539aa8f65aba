// Stands in for app.graphics.toBrush, a readable name of androidx.compose.ui.graphics.Brush.Companion.horizontalGradient
// over a list of colours (the R8 outline that turned a colour list into a gradient brush); hands on to the real one.
package app.graphics

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

fun List<Color>.toBrush(): Brush = Brush.horizontalGradient(this)

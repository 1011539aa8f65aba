// Stands in for the R8 default-argument form s of DrawScope.drawCircle (the circle filling the draw area), as an
// extension for Kotlin callers that import t1.*; the colour comes packed. Hands on to the real drawCircle.
package t1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

fun DrawScope.s(color: Long) = drawCircle(Color(color.toULong()))

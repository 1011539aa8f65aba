// Stands in for the renamed members that R8 left on androidx.compose.ui.graphics.drawscope.DrawContext (canvas n) and on
// the Canvas reached through it (saveLayer g, restore p), as extensions for Kotlin callers that import t1.*; each hands
// on to the real member.
package t1

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawContext

fun DrawContext.n(): Canvas = canvas

fun Canvas.g(bounds: Rect, paint: Paint) = saveLayer(bounds, paint)

fun Canvas.p() = restore()

// Stands in for the forms in which the decompiled export lambdas read library objects: the setter form
// (setAlpha) of a graphics layer's alpha, a pointer change's uptime, and the pointer scope's event handler
// (handler.currentEvent: the node behind the scope, whose current event the scope reads); each hands on to
// the real member.
package app.review.export

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

fun GraphicsLayerScope.setAlpha(value: Float) {
    alpha = value
}

val PointerInputChange.uptime: Long get() = uptimeMillis

val AwaitPointerEventScope.handler: AwaitPointerEventScope get() = this

// The draw lambdas' forms of DrawScope's own members: toPx of a dp count, the scope as the layer it draws
// on, its draw context (box), the context's size packed as Size packs it (saveState, which
// AppHelpers.resetAndSetTime restores), the canvas save that opens a transform (transaction().begin()),
// rotate with the pivot first, and a path drawn with a paint on the context's canvas.

fun DrawScope.toPx(dp: Float): Float = dp * density

val ContentDrawScope.layer: DrawScope get() = this

val DrawScope.box: DrawContext get() = drawContext

fun DrawContext.saveState(): Long = (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)

fun DrawContext.transaction(): Canvas = canvas

fun Canvas.begin() = save()

fun DrawTransform.rotate(pivot: Offset, degrees: Float) = rotate(degrees, pivot)

fun DrawScope.drawWith(path: Path, paint: Paint) = drawContext.canvas.drawPath(path, paint)

// Stands in for the forms in which the decompiled export lambdas read library objects: the setter form
// (setAlpha) of a graphics layer's alpha, a pointer change's uptime, and the pointer scope's event handler
// (handler.currentEvent: the node behind the scope, whose current event the scope reads); each hands on to
// the real member.
package app.review.export

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

fun GraphicsLayerScope.setAlpha(value: Float) {
    alpha = value
}

val PointerInputChange.uptime: Long get() = uptimeMillis

val AwaitPointerEventScope.handler: AwaitPointerEventScope get() = this

// Stands in for app.ui.session.DragDetectors and DragOptions, the decompiled names of foundation's
// detectDragGestures as compiled callers reach it (their own continuation last) and of its default
// onDragStart callback (DragOptions, whose kind 2 does nothing); detectDrag hands on to the real
// gesture function.
package app.ui.session

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

object DragDetectors {
    @JvmStatic
    suspend fun detectDrag(
        scope: PointerInputScope,
        onDragStart: (Offset) -> Unit,
        onDragEnd: () -> Unit,
        onDragCancel: () -> Unit,
        onDrag: (PointerInputChange, Offset) -> Unit,
    ) = scope.detectDragGestures(onDragStart, onDragEnd, onDragCancel, onDrag)
}

class DragOptions(@Suppress("unused") private val kind: Int) : (Offset) -> Unit {
    override fun invoke(start: Offset) {}
}

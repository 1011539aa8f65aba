// Stands in for r.c1_2, R8's name for androidx.compose.foundation.gestures.DragGestureDetectorKt: a is its first
// field, mouseSlop (a Dp as its float). The library keeps it private, so a is read from it by reflection;
// d is detectDragGestures, handed on to the real one.
package r

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

object c1_2 {
    @JvmField
    val a: Float = mouseSlop()

    /** PointerInputScope.detectDragGestures(onDragStart, onDragEnd, onDragCancel, onDrag). */
    @JvmStatic
    suspend fun d(
        scope: PointerInputScope,
        onDragStart: (Offset) -> Unit,
        onDragEnd: () -> Unit,
        onDragCancel: () -> Unit,
        onDrag: (PointerInputChange, Offset) -> Unit
    ) = scope.detectDragGestures(onDragStart, onDragEnd, onDragCancel, onDrag)

    private fun mouseSlop(): Float = try {
        val field = Class.forName("androidx.compose.foundation.gestures.DragGestureDetectorKt").getDeclaredField("mouseSlop")
        field.isAccessible = true
        field.getFloat(null)
    } catch (e: ReflectiveOperationException) {
        throw IllegalStateException("DragGestureDetectorKt.mouseSlop", e)
    }
}

/*
 * Turns drag gestures into panel movement. The flag dragging is set at drag start, and each drag
 * event launches clampOffsetSuspend on the given scope to move offsetX and offsetY within bounds.
 * Container and panel sizes are fixed at construction, so new bounds require a new handler.
 */
package app.chapter

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PointerDragHandler(
    private val onDragStop: () -> Unit,
    private val dragging: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val offsetX: Animatable<Float, AnimationVector1D>,
    private val containerWidth: Float,
    private val panelWidth: Float,
    private val offsetY: Animatable<Float, AnimationVector1D>,
    private val containerHeight: Float,
    private val panelHeight: Float,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        try {
            // detectDragGestures keeps waiting for gestures until the pointer input coroutine is
            // cancelled, which is when the finally block runs.
            detectDragGestures(
                onDragStart = { dragging.value = true },
                onDragEnd = onDragStop,
                onDragCancel = onDragStop,
                onDrag = { _, dragAmount ->
                    scope.launch {
                        // onDrag cannot suspend, so each event starts its own coroutine on scope,
                        // outside the gesture loop.
                        clampOffsetSuspend(
                            offsetX,
                            dragAmount,
                            containerWidth,
                            panelWidth,
                            offsetY,
                            containerHeight,
                            panelHeight,
                        )
                    }
                },
            )
        } finally {
            // Clears the flag on cancellation as well, where neither onDragEnd nor onDragCancel
            // runs.
            dragging.value = false
        }
    }
}

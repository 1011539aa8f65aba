package app.navigation.routes

import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChanged
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The pinch-and-pan loop of the notebook figure's zoomable diagram (the block PointerGestureHandler hands to
 * awaitPointerEventScope): each pointer move scales (kept within 1..4) and pans the figure, notes the time of
 * the gesture (the idle reset counts from it) and shows the reset button while the figure is zoomed.
 */
class PointerStateLambda(
    val scale: MutableFloatState,
    val offsetX: MutableFloatState,
    val offsetY: MutableFloatState,
    val lastGestureAt: MutableLongState,
    val showReset: MutableState<Boolean>,
) : Function2<AwaitPointerEventScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: AwaitPointerEventScope, completion: Continuation<Any?>): Any? {
        val block: suspend AwaitPointerEventScope.() -> Unit = {
            while (true) {
                val event = awaitPointerEvent()
                if (event.changes.none { it.positionChanged() }) continue
                val zoom = event.calculateZoom()
                val pan = event.calculatePan()
                scale.floatValue = (scale.floatValue * zoom).coerceIn(1f, 4f)
                offsetX.floatValue += pan.x
                offsetY.floatValue += pan.y
                lastGestureAt.longValue = System.currentTimeMillis()
                showReset.value = scale.floatValue > 1f
            }
        }
        return block.startCoroutineUninterceptedOrReturn(scope, completion)
    }
}

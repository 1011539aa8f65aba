// Stands in for app.ui.session.u3_2, R8's copy of foundation's TapGestureDetectorKt as the compiled
// callers reach it (their own continuation last, then the mask of defaulted arguments): each hands on
// to the real gesture function.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package app.ui.session

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object u3_2 {
    /** awaitFirstDown(requireUnconsumed, pass) */
    @JvmStatic
    fun b(scope: AwaitPointerEventScope, requireUnconsumed: Boolean, pass: PointerEventPass, completion: Continuation<Any?>): Any? {
        val block: suspend AwaitPointerEventScope.() -> PointerInputChange = { awaitFirstDown(requireUnconsumed, pass) }
        return block.startCoroutineUninterceptedOrReturn(scope, completion)
    }

    /** waitForUpOrCancellation(), its pass left at the default (bit 1 of mask) */
    @JvmStatic
    fun c(scope: AwaitPointerEventScope, completion: Continuation<Any?>, mask: Int): Any? {
        val block: suspend AwaitPointerEventScope.() -> PointerInputChange? = { waitForUpOrCancellation() }
        return block.startCoroutineUninterceptedOrReturn(scope, completion)
    }

    /** detectTapGestures(onDoubleTap, onLongPress, onPress, onTap); a set mask bit (1, 2, 4, 8) takes that argument's default */
    @JvmStatic
    fun d(scope: PointerInputScope, onDoubleTap: Any?, onLongPress: Any?, onPress: Any?, onTap: Any?, completion: Continuation<Any?>, mask: Int): Any? {
        val doubleTap = if (mask and 1 != 0) null else onDoubleTap as ((Offset) -> Unit)?
        val longPress = if (mask and 2 != 0) null else onLongPress as ((Offset) -> Unit)?
        val press = if (mask and 4 != 0 || onPress == null) null else onPress as suspend PressGestureScope.(Offset) -> Unit
        val tap = if (mask and 8 != 0) null else onTap as ((Offset) -> Unit)?
        val block: suspend PointerInputScope.() -> Unit = {
            if (press != null) detectTapGestures(doubleTap, longPress, press, tap)
            else detectTapGestures(onDoubleTap = doubleTap, onLongPress = longPress, onTap = tap)
        }
        return block.startCoroutineUninterceptedOrReturn(scope, completion)
    }
}

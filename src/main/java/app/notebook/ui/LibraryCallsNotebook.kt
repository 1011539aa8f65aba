package app.notebook.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import app.theme.BelteDexColors
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The notebook's decompiled coroutines call library suspend functions the way the compiled code
// does, with their own continuation and R8's short member names; these hand on to the real API.

/** Animatable.snapTo(target), resuming [completion] when done. */
internal fun Animatable<Float, AnimationVector1D>.e(target: Float, completion: Continuation<Any?>): Any? =
    suspend { snapTo(target) }.startCoroutineUninterceptedOrReturn(completion)

/** Animatable.animateTo(target, spec), resuming [completion] when done. */
@Suppress("UNCHECKED_CAST")
internal fun Animatable<Float, AnimationVector1D>.c(target: Float, spec: AnimationSpec<*>, completion: Continuation<Any?>): Any? =
    suspend { animateTo(target, spec as AnimationSpec<Float>) }.startCoroutineUninterceptedOrReturn(completion)

/** ScrollState's value and maxValue as the snap job reads them (R8's fields a and e, read with k()). */
internal class IntReading(private val read: () -> Int) {
    fun k(): Int = read()
}

internal val ScrollState.a: IntReading get() = IntReading { value }
internal val ScrollState.e: IntReading get() = IntReading { maxValue }

/** ScrollState.scrollTo(target), resuming [completion] when done. */
internal fun ScrollState.Companion.f(state: ScrollState, target: Int, completion: Continuation<Any?>): Any? =
    suspend { state.scrollTo(target) }.startCoroutineUninterceptedOrReturn(completion)

/** PointerEvent.changes and PointerInputChange.pressed (R8's a and d). */
internal val PointerEvent.a: List<PointerInputChange> get() = changes
internal val PointerInputChange.d: Boolean get() = pressed

/** AwaitPointerEventScope.awaitPointerEvent(pass), resuming [completion] with the event. */
internal fun AwaitPointerEventScope.b(pass: PointerEventPass, completion: Continuation<Any?>): Any? {
    val block: suspend AwaitPointerEventScope.() -> PointerEvent = { awaitPointerEvent(pass) }
    return block.startCoroutineUninterceptedOrReturn(this, completion)
}

/** The palette's primary colour (BelteDexColors' tenth field, R8's j). */
internal val BelteDexColors.j: Long get() = primary

package app.notebook.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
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

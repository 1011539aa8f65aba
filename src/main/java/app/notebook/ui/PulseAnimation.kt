/*
 * Runs as a two-argument suspend lambda: invoke makes a fresh copy through create and starts it
 * with unit, and invokeSuspend continues by label. From label 0, one path calls animatable.e with
 * 0 and then animatable.c with target 1 and a spec built from 180. The other path calls
 * animatable.e with 1 and ends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.notebook.ui

import n.x1_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Coroutine that resets the pulse animation: when the pulse applies it snaps to 0 and
 * animates back to 1 over 180 ms, otherwise it just snaps to 1.
 */
class PulseAnimation(
    val active: Boolean,
    val reducedMotion: Boolean,
    val paused: Boolean,
    val oldIndex: Int,
    val newIndex: Int,
    val animatable: n.c_2,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), ea.e_2 {
    var label: Int = 0

    /** The first resume, as invoke starts the body with unit. */
    fun invokeSuspend(unit: Unit): Any? = invokeSuspend(Result.success<Any?>(unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        val completion = completion as Continuation<Any?>
        return PulseAnimation(active, reducedMotion, paused, oldIndex, newIndex, animatable, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as pa.y_2, p2 as Continuation<Any?>) as PulseAnimation).invokeSuspend(r9.z_2.a)
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? { val result = resumed.value
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                r0.a_2.E(result)
                // All five conditions must hold for the pulse: active, no reduced motion, not
                // paused, and 1 <= oldIndex <= newIndex. For example, oldIndex 3 with newIndex 5
                // passes, while oldIndex 0, or newIndex 2 below oldIndex 3, does not.
                if (active && !reducedMotion && !paused && 1 <= oldIndex && oldIndex <= newIndex) {
                    label = 2
                    if (animatable.e(0.0f, this) === suspended) {
                        return suspended
                    }
                } else {
                    label = 1
                    if (animatable.e(1.0f, this) === suspended) {
                        return suspended
                    }
                    return r9.z_2.a
                }
            }
            // 1 and 3 are the last resume points of the two paths, so resuming there only checks
            // the result and ends.
            1, 3 -> {
                r0.a_2.E(result)
                return r9.z_2.a
            }
            2 -> r0.a_2.E(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // After the snap to 0, fade back up
        val spec: x1_2 = n.d_2.t(180, 0, null, 6)
        label = 3
        if (animatable.c(1.0f, spec, this) === suspended) {
            return suspended
        }
        return r9.z_2.a
    }
}

/*
 * Runs a two-argument suspend lambda as a hand-written state machine, with variant choosing one of
 * two bodies and label recording where to resume. invoke builds a fresh copy through create, which
 * keeps the received scope in receiver, and starts it with unit. Each resume re-enters
 * invokeSuspend, which passes the result to r0.a_2.E and continues after the last suspension.
 * Variant 0 writes Booleans into the shared state, while variant 1 reads it as an optional
 * callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.notebook.ui

import app.ui.session.u3_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Pointer input coroutine. Variant 0 marks the state as pressed from the first down
 * until no pointer is pressed any more; variant 1 waits for a tap and then runs the
 * callback held in the state, if any.
 */
class FlowCollectJob(
    val state: w0.x0_2<Any?>,
    completion: Continuation<Any?>?,
    val variant: Int,
) : SuspendLambda(2, completion), ea.e_2 {
    /**
     * 0 means not started; variant 0 resumes at 1 or 2 and variant 1 at 1, and any other value on
     * resume throws IllegalStateException.
     */
    var label: Int = 0

    /** The first resume, as invoke starts the body with unit. */
    fun invokeSuspend(unit: Unit): Any? = invokeSuspend(Result.success<Any?>(unit))
    /**
     * The scope handed to create; it is written back before each suspension so the resumed body
     * can read it again.
     */
    var receiver: Any? = null

    /**
     * Each call returns a new instance with the same state and variant, so the running body's
     * label and receiver are separate from this instance's.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        val completion = completion as Continuation<Any?>
        when (variant) {
            0 -> {
                val job = FlowCollectJob(state, completion, 0)
                job.receiver = value
                return job
            }
            else -> {
                val job = FlowCollectJob(state, completion, 1)
                job.receiver = value
                return job
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as e2.q0_2
        val completion = p2 as Continuation<Any?>
        when (variant) {
            0 -> return (create(scope, completion) as FlowCollectJob).invokeSuspend(r9.z_2.a)
            else -> return (create(scope, completion) as FlowCollectJob).invokeSuspend(r9.z_2.a)
        }
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? { val result = resumed.value
        var current = result
        val unit = r9.z_2.a
        val state = this.state
        when (variant) {
            0 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val scope: e2.q0_2
                // True only when resuming at label 2, where current already holds the awaited
                // event, so the read before the loop is skipped.
                var resumedWithEvent = false
                when (label) {
                    0 -> {
                        r0.a_2.E(current)
                        scope = receiver as e2.q0_2
                        receiver = scope
                        label = 1
                        if (u3_2.b(scope, false, e2.o_2.Initial, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        scope = receiver as e2.q0_2
                        r0.a_2.E(current)
                    }
                    2 -> {
                        scope = receiver as e2.q0_2
                        resumedWithEvent = true
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (resumedWithEvent) {
                    try {
                        r0.a_2.E(current)
                    } catch (e: Throwable) {
                        state.value = false
                        throw e
                    }
                } else {
                    // The state turns true before the first event is awaited, and every completion
                    // after this, normal or by exception, sets it back to false.
                    state.value = true
                    try {
                        receiver = scope
                        label = 2
                        current = scope.b(e2.o_2.Initial, this)
                        if (current === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        state.value = false
                        throw e
                    }
                }
                try {
                    // Keep waiting while any pointer is still pressed
                    while (((current as e2.n_2).a as Iterable<*>).any { (it as e2.w_2).d }) {
                        // label 2 is stored before each await, so a suspended read resumes in the
                        // label 2 branch and continues this loop with the new event in current.
                        receiver = scope
                        label = 2
                        current = scope.b(e2.o_2.Initial, this)
                        if (current === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    state.value = false
                    throw e
                }
                state.value = false
                return unit
            }
            else -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    r0.a_2.E(current)
                } else {
                    r0.a_2.E(current)
                    val scope = receiver as e2.q0_2
                    label = 1
                    // label 1 is stored before the wait, so a suspended wait resumes in the label
                    // 1 branch and falls through to the callback.
                    if (u3_2.c(scope, this, 2) === suspended) {
                        return suspended
                    }
                }
                // The callback is read from the state only after the wait ends, so whatever is
                // stored at that moment runs, and null runs nothing.
                val callback = state.value as ea.a_2?
                callback?.invoke()
                return unit
            }
        }
    }
}

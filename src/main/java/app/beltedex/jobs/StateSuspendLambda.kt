/*
 * Suspend body taking one value and a continuation; kind chooses what it does, and it runs to
 * completion without suspending. invoke copies the lambda through create, which carries over
 * subject and gate, except that kind 2 takes gate from the invoke value. invoke then runs the
 * copy's invokeSuspend once. Each body first rethrows a failed result, then acts on subject
 * according to gate.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.beltedex.jobs

import kotlin.coroutines.Continuation
import material.StateToggle
import results.ResultSupport
import runtime.MutableValue
import suspension.SuspendBlock

/** Two-argument suspend body reacting to the boolean [gate]; [kind] selects the captured [subject]'s role. */
class StateSuspendLambda : SuspendBlock, Function2<Any?, Any?, Any?> {
    /**
     * Selects the body: 0 gesture back callback, 1 mutable value, 2 state toggle, any other a
     * float callback.
     */
    val kind: Int
    val subject: Any?
    var gate: Boolean

    /**
     * Kind 2 starts with gate false; create then sets gate from the value passed to invoke.
     */
    constructor(toggle: StateToggle, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 2
        this.subject = toggle
        this.gate = false
    }

    constructor(callback: GestureBackCallback, flag: Boolean, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 0
        this.subject = callback
        this.gate = flag
    }

    /**
     * General form that create uses for kinds 1 and 3, copying gate from the source lambda.
     */
    constructor(gate: Boolean, subject: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.subject = subject
        this.gate = gate
    }

    /** The first run, as invoke starts the body with unit. */
    fun invokeSuspend(unit: Unit): Any? = invokeSuspend(Result.success<Any?>(unit))

    override fun invokeSuspend(resumed: Result<Any?>): Any { val result = resumed.value
        val done = Unit
        when (kind) {
            0 -> {
                ResultSupport.throwIfFailed(result)
                val callback = subject as GestureBackCallback
                val flag = gate
                // Disabling a callback that is still enabled first cancels inProgress, if any.
                // enabled is then set to gate, and onEnabledChanged, if set, is called even when
                // the value did not change.
                if (!flag && callback.enabled) {
                    val progress = callback.inProgress
                    progress?.cancel()
                }
                callback.enabled = flag
                val onChange = callback.onEnabledChanged
                if (onChange != null) {
                    (onChange as Function0<*>).invoke()
                }
                return done
            }
            2 -> {
                ResultSupport.throwIfFailed(result)
                // Resets the toggle only when gate is false.
                if (!gate) {
                    (subject as StateToggle).reset()
                }
                return done
            }
            1 -> {
                ResultSupport.throwIfFailed(result)
                if (gate) {
                    (subject as MutableValue<Any?>).setValue(null)
                }
                return done
            }
            else -> {
                ResultSupport.throwIfFailed(result)
                // When gate is true, calls the callback, if present, with 0.0f.
                if (gate) {
                    @Suppress("UNCHECKED_CAST")
                    (subject as Function1<Any?, Any?>?)?.invoke(0.0f)
                }
                return done
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?, continuation: Any?) = when (kind) {
        0 -> {
            val next = create(value, continuation as Continuation<Any?>?) as StateSuspendLambda
            val done = Unit
            next.invokeSuspend(done)
            done
        }
        1 -> {
            val next = create(value, continuation as Continuation<Any?>?) as StateSuspendLambda
            val done = Unit
            next.invokeSuspend(done)
            done
        }
        2 -> {
            val next = create(value as Boolean, continuation as Continuation<Any?>?) as StateSuspendLambda
            val done = Unit
            next.invokeSuspend(done)
            done
        }
        else -> {
            val next = create(value, continuation as Continuation<Any?>?) as StateSuspendLambda
            val done = Unit
            next.invokeSuspend(done)
            done
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> = create(value, completion as Continuation<Any?>?)

    /** create for the continuation as invoke receives it, which may be null. */
    @JvmName("createFor")
    fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> = when (kind) {
        0 -> StateSuspendLambda(subject as GestureBackCallback, gate, completion)
        1 -> StateSuspendLambda(gate, subject as MutableValue<Any?>?, completion, 1)
        2 -> StateSuspendLambda(subject as StateToggle, completion).also { it.gate = value as Boolean }
        else -> StateSuspendLambda(gate, subject as Function1<Any?, Any?>?, completion, 3)
    }
}

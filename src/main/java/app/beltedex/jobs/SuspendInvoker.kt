/*
 * Three-argument suspend body that ignores its receiver and value and finishes without suspending.
 * invoke builds a fresh copy with the same subject and continuation, then runs it once. Kind 0
 * sets a captured BooleanRef to true; any other kind calls the ActionHolder's onAction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.beltedex.jobs

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import material.ActionHolder
import results.ResultSupport
import suspension.SuspendBlock

/** Three-argument suspend body; [kind] selects what is done with the captured [subject]. */
class SuspendInvoker(
    val subject: Any?,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendBlock(3, completion), Function3<Any?, Any?, Any?, Any?> {

    /** The first run, as invoke starts the body with unit. */
    fun invokeSuspend(unit: Unit): Any? = invokeSuspend(Result.success<Any?>(unit))

    override fun invokeSuspend(resumed: Result<Any?>): Any { val result = resumed.value
        val done = Unit
        when (kind) {
            0 -> {
                ResultSupport.throwIfFailed(result)
                // Code holding the same BooleanRef can see that the body has run.
                val flag = subject as Ref.BooleanRef
                flag.element = true
                return done
            }
            else -> {
                // A failed result is rethrown before onAction, so the action is skipped on
                // failure.
                ResultSupport.throwIfFailed(result)
                (subject as ActionHolder).onAction.invoke()
                return done
            }
        }
    }

    /**
     * Each call builds a new SuspendInvoker, leaving the receiver lambda itself unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, value: Any?, continuation: Any?) = when (kind) {
        0 -> {
            val completion = continuation as Continuation<Any?>?
            val next = SuspendInvoker(subject as Ref.BooleanRef, completion, 0)
            val done = Unit
            next.invokeSuspend(done)
            done
        }
        else -> {
            val completion = continuation as Continuation<Any?>?
            val next = SuspendInvoker(subject as ActionHolder, completion, 1)
            val done = Unit
            next.invokeSuspend(done)
            done
        }
    }
}

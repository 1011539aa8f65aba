@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.notebook.ui

import p.w1_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Coroutine that scrolls the list so the anchored line sits a little below the top,
 * unless the user is dragging or the list is already scrolling.
 */
class ScrollSnapJob(
    val enabled: Boolean,
    val lineCount: Int,
    val visibleLines: Int,
    val listState: w1_2,
    val isDragging: w0.x0_2<Any?>,
    val isScrolling: w0.x0_2<Any?>,
    val anchorOffset: w0.v0_2,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), ea.e_2 {
    var label: Int = 0

    /** The first resume, as invoke starts the body with unit. */
    fun invokeSuspend(unit: Unit): Any? = invokeSuspend(Result.success<Any?>(unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        val completion = completion as Continuation<Any?>
        return ScrollSnapJob(enabled, lineCount, visibleLines, listState, isDragging, isScrolling, anchorOffset, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as pa.y_2, p2 as Continuation<Any?>) as ScrollSnapJob).invokeSuspend(r9.z_2.a)
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? { val result = resumed.value
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val unit = r9.z_2.a
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            r0.a_2.E(result)
            return unit
        }
        r0.a_2.E(result)
        // Nothing scrolls while the user drags, while the list is already scrolling, or when there
        // are no lines.
        if (enabled && !(isDragging.value as Boolean) && !(isScrolling.value as Boolean) && lineCount != 0) {
            val anchor = anchorOffset as w0.c1_2
            // A negative anchor offset means there is no anchor, and the list stays put.
            if (!(anchor.floatValue < 0.0f)) {
                val position = anchor.floatValue
                val state = listState
                val lastIndex = state.e.k()
                // Keep the anchor about 40% of the visible lines below the top edge
                val target = f.a_2.K((position - visibleLines * 0.4f).toInt(), 0, if (lastIndex < 0) 0 else lastIndex)
                // Scrolling is skipped when the first visible item is already the target, so the
                // job ends without suspending.
                if (target != state.a.k()) {
                    label = 1
                    if (w1_2.f(state, target, this) === suspended) {
                        return suspended
                    }
                }
            }
        }
        return unit
    }
}

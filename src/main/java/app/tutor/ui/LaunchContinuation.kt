/*
 * Runs one of seven suspending actions chosen by index. Each branch casts the stored self, state
 * and until to what it needs, and uses delay as a pause length, a t.n_2 argument or an input to g.
 * Branches 1, 4 and 5 send t.n_2 values and related ones to a t.l_2 source. Branch 0 sends a
 * Celebration event, then clears until after a pause. The last two branches hand off to o0.q_2.a
 * and to animate.
 */
package app.tutor.ui

import app.dispatch.AnimationBlock
import android.view.textclassifier.TextClassifier
import n.animate

class LaunchContinuation : suspend (Any?) -> Unit {
    val index: Int

    var self: Any?
    val state: Any?
    val until: Any?

    val delay: Long

    constructor(index: Int, self: Any?, state: Any?, until: Any?, delay: Long) {
        this.index = index
        this.self = self
        this.state = state
        this.until = until
        this.delay = delay
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?) {
        when (index) {
            0 -> {
                // A null self ends this branch before any event is sent.
                if (self == null) return
                (state as ContentHolder).a(AppEvent.Celebration)
                // The pa.delay pause sits between sending the event and the a(null) call on until.
                pa.delay(delay)
                (until as IntState).a(null)
            }
            // Cancels a pending press, then emits a new one
            1 -> {
                val slot = state as w0.x0_2<t.n_2?>
                val source = until as t.l_2?
                val current = slot.value
                // Any earlier value is first sent wrapped in t.m_2 and then cleared, so slot holds
                // at most one value. With a null source nothing is sent, but slot is still
                // updated.
                if (current != null) {
                    val cancel = t.m_2(current)
                    if (source != null) source.b(cancel)
                    slot.value = null
                }
                val press = t.n_2(delay)
                if (source != null) source.b(press)
                slot.value = press
            }
            2 -> {
                val sv = self as j0.g_2
                val sessionVM = sv.k
                // The k callback, when set, runs before state receives until.
                if (sessionVM != null) sessionVM.invoke()
                (state as k0.e_2).a(until as j0.f_2)
            }
            3 -> o0.q_2.a(state as o0.q_2, until as CharSequence, delay, receiver as TextClassifier)
            4 -> {
                val sv = state as p.g_2
                // Waits p.b0_2.a only when sv.D0() is true, then sends a new t.n_2 and keeps it in
                // sv.v.
                if (sv.D0()) pa.delay(p.b0_2.a)
                val press = t.n_2(delay)
                (until as t.l_2).b(press)
                sv.v = press
            }
            // Waits for the job, then emits a press followed by its release
            5 -> {
                val source = until as t.l_2
                (state as pa.c1_2).join()
                val press = t.n_2(delay)
                val release = t.o_2(press)
                source.b(press)
                source.b(release)
            }
            else -> {
                val scope = receiver as r.i3_2
                val scrollLogic = state as r.k3_2
                // scrollLogic.g turns delay into the end value. animate then runs from 0 to that
                // value with an AnimationBlock built from until, scrollLogic, scope and 13.
                val distance = scrollLogic.g(delay)
                animate(0f, distance, block = AnimationBlock(until as kotlin.jvm.internal.t_2, scrollLogic, scope, 13))
            }
        }
    }
}

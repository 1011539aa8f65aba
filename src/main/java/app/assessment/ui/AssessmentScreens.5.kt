/*
 * Handles text selection for a selection manager (`v0_2`) driven by pointer input.
 * `isHandleInVisibleBounds` unpacks a handle's packed position and tests it against the layout's
 * visible rectangle. `handleMouseSelection` reads the first change of a down event. It then either
 * updates the current selection or starts a new one, with an adjustment chosen by the click count.
 * After that it tracks the drag through `r.c1_2.e`. `observer.d()` runs in a `finally` block
 * whenever selection has started.
 */
package app.assessment.ui

import app.theme.ThemeColors
import app.ui.compose.l_2
import com.beltedex.shared.repository.ExamReadiness
import com.beltedex.shared.repository.WeakTopic
import app.ui2.i2_2
import e1.i_2
import app.callbacks.v_2
import app.audio.callback.g_2
import k1.o_2
import k1.r_2
import app.assessment.ui2.w1_2
import app.review.export.v0_2
import t0.i7_2
import androidx.compose.material3.CardColors
import t0.la_2
import v.a2_2
import v.c0_2
import v.t_2
import v.u_2
import v.v1_2
import w0.l1_2
import w0.m_2
import w0.q1_2
import w0.q_2

object AssessmentScreens {

    // True when the handle position lies inside the visible bounds of the text layout.
    @JvmStatic
    fun isHandleInVisibleBounds(manager: v0_2, isStartHandle: Boolean): Boolean {
        // Without a layout state or coordinates the handle counts as not visible and the method
        // falls through to false.
        val state: d0.c1_2? = manager.d
        if (state != null) {
            val coordinates: i2.x_2? = state.c()
            if (coordinates != null) {
                // Fields a and c serve as the horizontal limits below, and b and d as the vertical
                // ones.
                val bounds: androidx.compose.ui.geometry.Rect = l7.e_2.f0(coordinates)
                val handlePosition = manager.l(isStartHandle)
                val left = bounds.a
                val right = bounds.c
                // The handle position packs two raw float bit patterns into one Long, with x in
                // the high 32 bits and y in the low 32 bits; for example, x of 10f is 0x41200000
                // in the high half.
                val x = Float.fromBits((handlePosition shr 32).toInt())
                // Both comparisons are inclusive, so a handle lying exactly on an edge is still
                // inside.
                if (left <= x && x <= right) {
                    val top = bounds.b
                    val bottom = bounds.d
                    val y = Float.fromBits((handlePosition and 0xffffffffL).toInt())
                    if (top <= y && y <= bottom) {
                        return true
                    }
                }
            }
        }
        return false
    }

    // With bit 0 of the event flags set the selection is updated from the current one;
    // otherwise the click count picks the selection adjustment.
    @JvmStatic
    suspend fun handleMouseSelection(scope: e2.q0_2, observer: c.o_2, clicks: b2.a_2, downEvent: e2.n_2) {
        // Single clicks use this adjustment, and it is compared later to decide whether the final
        // pointer changes get consumed.
        val defaultAdjustment: a5.c_2 = o0.w_2.d
        // Only the first pointer change of the down event is read.
        val change = (downEvent.a as List<*>)[0] as e2.w_2
        if ((downEvent.e and 1) != 0) {
            val position = change.c
            val manager = observer.d as v0_2
            val state: d0.c1_2? = manager.d
            val started: Boolean
            // Updating needs layout state with a non-null d() and manager.k() true; otherwise the
            // method returns without consuming anything.
            if (state != null && state.d() != null && manager.k()) {
                manager.t = -1
                val feedback: p1.u_2? = manager.l
                if (feedback != null) {
                    p1.u_2.a(feedback)
                }
                // The selection is recomputed from manager.n() and the pointer position, with
                // false and the default adjustment.
                observer.f(manager.n(), position, false, o0.w_2.d)
                started = true
            } else {
                started = false
            }
            if (!started) {
                return
            }
            try {
                change.a()
                val pointerId = change.a
                val onDrag = n.e1_2(observer, 1)
                // The Boolean result of r.c1_2.e decides whether every change in the scope's
                // current event that passes v_2.c gets consumed.
                val dragCompleted = r.c1_2.e(scope, pointerId, onDrag) as Boolean
                if (dragCompleted) {
                    val changes = scope.n.n.a as List<*>
                    val size = changes.size
                    for (index in 0 until size) {
                        val pointerChange = changes[index] as e2.w_2
                        if (v_2.c(pointerChange)) {
                            pointerChange.a()
                        }
                    }
                }
            } finally {
                // Runs even if drag tracking throws or is cancelled, so the observer is always
                // finished once selection has started.
                observer.d()
            }
        } else {
            val clickCount = clicks.j
            val adjustment: a5.c_2
            // Worked cases: a count of 1 gives the default adjustment, 2 gives o0_w_2.e, and any
            // other value, such as 3 or 0, gives o0_w_2.f.
            if (clickCount != 1) {
                adjustment = if (clickCount != 2) o0.w_2.f else o0.w_2.e
            } else {
                adjustment = defaultAdjustment
            }
            val position = change.c
            val manager = observer.d as v0_2
            val started: Boolean
            // A new selection also requires non-empty text, unlike the update path above.
            if (manager.k() && manager.n().a.j.length != 0 && manager.d?.d() != null) {
                val feedback: p1.u_2? = manager.l
                if (feedback != null) {
                    p1.u_2.a(feedback)
                }
                // The press position is stored in manager.o and then passed to the selection
                // computation.
                manager.o = position
                manager.t = -1
                started = true
                manager.h(true)
                val newSelection = observer.f(manager.n(), manager.o, true, adjustment)
                // On double or further clicks, observer.b is set and observer.c keeps a v2.o0_2
                // built from the new selection.
                if (clickCount >= 2) {
                    observer.b = true
                    observer.c = v2.o0_2(newSelection)
                }
            } else {
                started = false
            }
            if (!started) {
                return
            }
            try {
                val consumeOnUp = kotlin.jvm.internal.Ref.BooleanRef()
                // The ref starts true only for non-default adjustments and is handed to the drag
                // callback, which may change it; its final value gates consumption below.
                consumeOnUp.element = adjustment != defaultAdjustment
                val pointerId = change.a
                val onDrag = c9.l_2(observer, adjustment, consumeOnUp, 14)
                val dragCompleted = r.c1_2.e(scope, pointerId, onDrag) as Boolean
                if (dragCompleted && consumeOnUp.element) {
                    val changes = scope.n.n.a as List<*>
                    val size = changes.size
                    for (index in 0 until size) {
                        val pointerChange = changes[index] as e2.w_2
                        if (v_2.c(pointerChange)) {
                            pointerChange.a()
                        }
                    }
                }
            } finally {
                observer.d()
            }
        }
    }
}

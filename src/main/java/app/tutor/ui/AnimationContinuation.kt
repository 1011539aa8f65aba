/*
 * Runs one of several suspending actions chosen by index, casting self to whatever that branch
 * needs, while complete changes how each branch behaves. Branch 0 plays a three-step scale
 * animation. Branch 1 hands text taken from sv.n() to sv.h. Branch 2 returns a FireAnimationState
 * scale to 1. Any other index waits and then sets a Boolean state.
 */
package app.tutor.ui

import n.Animatable
import n.CubicBezierEasing
import n.tween
import kotlinx.coroutines.CoroutineScope
import pa.delay
import app.notebook.ui.FireAnimationState

class AnimationContinuation(val index: Int, val self: Any?, val complete: Boolean) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (index) {
            0 -> {
                val a = self as Animatable<Float, *>
                // When complete is set, it jumps straight to the final value and plays no
                // animation.
                if (complete) { a.snapTo(1f); return }
                // Resetting to 0 makes every run start from the same point. Each animateTo
                // suspends until it finishes, so the steps run in turn: 220 ms to 1.3, 120 ms to
                // 0.9 and 160 ms to 1, 500 ms in all.
                a.snapTo(0f)
                // Overshoot up, rebound, then settle
                a.animateTo(1.3f, tween(220, easing = CubicBezierEasing(0.4f, 0f, 0.2f, 1f)))
                a.animateTo(0.9f, tween(120, easing = n.w_2.c))
                a.animateTo(1f,   tween(160, easing = n.w_2.c))
            }
            // Copies the selected text; optionally collapses the selection to its end
            1 -> {
                val sv = self as o0.v0_2
                // Text is taken only when v2.o0_2.c of the range is false and the field is not
                // shown with PasswordVisualTransformation. Otherwise selectedText is null and
                // nothing reaches sv.h.
                val selectedText = if (!v2.o0_2.c(sv.n().b) && sv.f_3 !is androidx.compose.ui.text.input.PasswordVisualTransformation) {
                    val text = a.a_2.E0(sv.n())
                    if (complete) {
                        // On complete, the value is rebuilt with a range that starts and ends at
                        // offset e of the old one, and then sv.q receives None.
                        val endOffset = v2.o0_2.e(sv.n().b)
                        val range = v2.f0_2.b(endOffset, endOffset)  // collapsed to end
                        sv.c.invoke(o0.v0_2.e(sv.n().a, range))
                        sv.q(d0.q0_2.None)
                    }
                    text
                } else null

                selectedText?.let { text ->
                    val clipboard = sv.h
                    // A null h means the text is dropped without any copy.
                    if (clipboard != null) {
                        val entry = u.c_2.a(text)
                        (clipboard as l2.h_2).a(entry)
                    }
                }
            }

            2 -> {
                val state = self as FireAnimationState
                // The state animates to 1 over its durationMillis only while it is repeating and
                // not complete. In every other case it snaps to 1 at once.
                if (state.repeating && !complete) {
                    state.scaleAnimatable.animateTo(
                        targetValue = 1f,
                        animationSpec = tween(state.durationMillis, easing = n.w_2.c)
                    )
                } else {
                    state.scaleAnimatable.snapTo(1f)
                }
            }

            else -> {
                val state = self as w0.x0_2<Boolean>

                // This only acts when complete and the state is still false: it waits 6000 ms,
                // then sets the state true. A state that is already true returns at once.
                if (complete && !state.value) {
                    delay(6000L)
                    state.value = true
                }
            }
        }
    }
}

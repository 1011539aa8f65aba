/*
 * Suspends while animating self: index 0 goes to 1 over 3000 ms with n.w_2.c easing, and any other
 * index goes to 0 with no spec given.
 */
package app.tutor.ui

import n.Animatable
import n.tween
import kotlinx.coroutines.CoroutineScope
class DelayedAnimation(val index: Int, val self: Animatable<Float, *>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (index) {
            0 -> self
                .animateTo(1f, tween(3000, easing = n.w_2.c))
            else -> self
                .animateTo(0f)
        }
    }
}

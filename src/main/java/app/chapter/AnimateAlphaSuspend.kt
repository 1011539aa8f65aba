/*
 * Moves animatable to the target value enterTransition with a tween, picking the duration from
 * variant, and suspends until the animation ends.
 */
package app.chapter

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun animateAlphaSuspend(
    animatable: Animatable<Float, AnimationVector1D>,
    enterTransition: Float,
    variant: Int,
) {
    // Variants 0 and 1 animate over 240 ms, all others over 220 ms.
    val durationMillis = if (variant == 0 || variant == 1) 240 else 220
    // The call suspends until the target is reached, and ends early if another animation starts on
    // the same Animatable.
    animatable.animateTo(enterTransition, tween(durationMillis = durationMillis))
}

/*
 * Suspends while animating an alpha up to 1 over 350 ms. It returns at once if the value is
 * already 1 or above.
 */
package app.notebook.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun fadeInCoroutine(alpha: Animatable<Float, AnimationVector1D>) {
    if (alpha.value < 1f) alpha.animateTo(1f, tween(350))
}

// Stands in for n.animate, R8's package of animation-core's animate (a float from initialValue to targetValue, block
// called with each value and velocity): hands on to it.
package n

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring

suspend fun animate(
    initialValue: Float,
    targetValue: Float,
    initialVelocity: Float = 0f,
    animationSpec: AnimationSpec<Float> = spring(),
    block: (Float, Float) -> Unit,
) = androidx.compose.animation.core.animate(initialValue, targetValue, initialVelocity, animationSpec, block)

// Stands in for animation.AnimatableFactory, a readable name of androidx.compose.animation.core.AnimatableKt: the
// Float Animatable; hands on to the real one.
package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

object AnimatableFactory {
    @JvmStatic fun create(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue)
}

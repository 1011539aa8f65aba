// Stand-in for androidx.compose.animation.core names that the decompiled code imports from package n
// (Animatable, CubicBezierEasing, tween): the real ones under this package.
package n

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec

typealias Animatable<T, V> = androidx.compose.animation.core.Animatable<T, V>
typealias CubicBezierEasing = androidx.compose.animation.core.CubicBezierEasing

fun <T> tween(durationMillis: Int = 300, delayMillis: Int = 0, easing: Easing = FastOutSlowInEasing): TweenSpec<T> =
    androidx.compose.animation.core.tween(durationMillis, delayMillis, easing)

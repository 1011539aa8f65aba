// Stand-in for R8 short names of androidx.compose.animation.core types that the quiz and notebook
// screens name from Kotlin: the real types under this package.
@file:Suppress("ClassName")

package n

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec

typealias c_2 = androidx.compose.animation.core.Animatable<Float, AnimationVector1D>
typealias x1_2 = TweenSpec<Any?>

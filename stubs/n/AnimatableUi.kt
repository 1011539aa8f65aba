// Stands in for Animatable's R8-renamed getter d() (androidx.compose.animation.core.Animatable.value), as an extension
// for Kotlin callers that import n.d. Hands on to the real property.
package n

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector

fun <T, V : AnimationVector> Animatable<T, V>.d(): T = value

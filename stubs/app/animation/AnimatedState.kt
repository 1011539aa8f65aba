// Stands in for app.animation.AnimatedState, the animated value (androidx.compose.runtime.State) that
// an animation hands out, under an app package: a type alias of the real type.
package app.animation

typealias AnimatedState = androidx.compose.runtime.State<Float>

// Stand-in for n.p1_2, an androidx.compose.animation.core name that the decompiled code imports from package n: the
// real AnimationState (a State of the animated value).
package n

typealias p1_2 = androidx.compose.animation.core.AnimationState<*, *>

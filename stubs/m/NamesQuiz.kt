// Stand-in for R8's m.z_2, the scope that AnimatedVisibility hands its content (the chapter's pause
// indicator and the notebook's live badge name it): the real AnimatedVisibilityScope.
@file:Suppress("ClassName")

package m

typealias z_2 = androidx.compose.animation.AnimatedVisibilityScope

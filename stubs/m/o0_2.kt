// Stand-in for R8's m.o0_2 = androidx.compose.animation EnterExitTransitionKt (with the caller's default masks:
// a set bit takes the library's default; a and h expand and shrink horizontally), and m.l_2 = AnimatedVisibilityScope; hands on to the real ones.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package m

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.shrinkVertically
import androidx.compose.ui.unit.IntSize

private fun given(spec: FiniteAnimationSpec<*>?, mask: Int) = mask and 1 == 0 && spec != null

object o0_2 {
    @JvmStatic fun d(spec: FiniteAnimationSpec<*>?, mask: Int): EnterTransition =
        if (given(spec, mask)) fadeIn(spec as FiniteAnimationSpec<Float>) else fadeIn()
    @JvmStatic fun e(spec: FiniteAnimationSpec<*>?, mask: Int): ExitTransition =
        if (given(spec, mask)) fadeOut(spec as FiniteAnimationSpec<Float>) else fadeOut()
    @JvmStatic fun f(spec: FiniteAnimationSpec<*>?, initialScale: Float, mask: Int): EnterTransition {
        val scale = if (mask and 2 != 0) 0f else initialScale
        return if (given(spec, mask)) scaleIn(spec as FiniteAnimationSpec<Float>, scale) else scaleIn(initialScale = scale)
    }
    @JvmStatic fun g(spec: FiniteAnimationSpec<*>?, mask: Int): ExitTransition =
        if (given(spec, mask)) scaleOut(spec as FiniteAnimationSpec<Float>) else scaleOut()
    @JvmStatic fun c(spec: FiniteAnimationSpec<*>?, mask: Int): EnterTransition =
        if (given(spec, mask)) expandVertically(spec as FiniteAnimationSpec<IntSize>) else expandVertically()
    /**
     * Only mask bit 1 is read here, so expandFrom is always the value handed in; the library's
     * compiled form takes its default of Alignment.End when bit 2 is set.
     */
    @JvmStatic fun a(spec: FiniteAnimationSpec<*>?, expandFrom: androidx.compose.ui.Alignment.Horizontal, mask: Int): EnterTransition =
        if (given(spec, mask)) expandHorizontally(spec as FiniteAnimationSpec<IntSize>, expandFrom) else expandHorizontally(expandFrom = expandFrom)
    /**
     * Likewise shrinkTowards is always the value handed in; the library's compiled form takes
     * Alignment.End when mask bit 2 is set.
     */
    @JvmStatic fun h(spec: FiniteAnimationSpec<*>?, shrinkTowards: androidx.compose.ui.Alignment.Horizontal, mask: Int): ExitTransition =
        if (given(spec, mask)) shrinkHorizontally(spec as FiniteAnimationSpec<IntSize>, shrinkTowards) else shrinkHorizontally(shrinkTowards = shrinkTowards)
    @JvmStatic fun j(spec: FiniteAnimationSpec<*>?, mask: Int): ExitTransition =
        if (given(spec, mask)) shrinkVertically(spec as FiniteAnimationSpec<IntSize>) else shrinkVertically()
}

typealias l_2 = androidx.compose.animation.AnimatedVisibilityScope

package app.chapter

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The launched block that moves one axis of the session's floating indicator: animateAlphaSuspend
 * on [animatable] to [target], its duration picked by [variant]. The completion is the one the
 * compiled callers pass (always null: launch supplies its own).
 */
class AnimateAlphaSuspend(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val target: Float,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = animateAlphaSuspend(animatable, target, variant)
}

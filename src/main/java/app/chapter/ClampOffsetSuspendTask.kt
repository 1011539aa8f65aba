package app.chapter

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The launched form of [clampOffsetSuspend]: moves a dragged panel by dragAmount, kept inside its container. */
class ClampOffsetSuspend(
    val animatable: Animatable<Float, AnimationVector1D>,
    val dragAmount: Offset,
    val containerWidth: Float,
    val panelWidth: Float,
    val verticalAnimatable: Animatable<Float, AnimationVector1D>,
    val containerHeight: Float,
    val panelHeight: Float,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        clampOffsetSuspend(animatable, dragAmount, containerWidth, panelWidth, verticalAnimatable, containerHeight, panelHeight)
}

/*
 * Applies one drag step to a pair of animatables, snapping each to its moved position clamped
 * between 0 and the space the container leaves beside the panel.
 */
package app.chapter

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import kotlin.math.max

internal suspend fun clampOffsetSuspend(
    animatable: Animatable<Float, AnimationVector1D>,
    dragAmount: Offset,
    containerWidth: Float,
    panelWidth: Float,
    verticalAnimatable: Animatable<Float, AnimationVector1D>,
    containerHeight: Float,
    panelHeight: Float,
) {
    // Moves the panel by the drag amount while keeping it inside its container.
    val contentColor = (dragAmount.x + animatable.value).coerceIn(
        minimumValue = 0.0f,
        maximumValue = max(0.0f, containerWidth - panelWidth),
    )
    // With a value of 50, container 400 and panel 300, a drag of 30 gives 80, while a drag of 80
    // stops at 100. A panel wider than its container leaves the range 0..0.
    animatable.snapTo(contentColor)
    val enterTransition = (dragAmount.y + verticalAnimatable.value).coerceIn(
        minimumValue = 0.0f,
        maximumValue = max(0.0f, containerHeight - panelHeight),
    )
    // snapTo also stops any animation running on verticalAnimatable, so a drag overrides a settle
    // in progress.
    verticalAnimatable.snapTo(enterTransition)
}

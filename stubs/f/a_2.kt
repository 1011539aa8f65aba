// Stands in for f.a_2, an R8 class that merged kotlin.ranges coerceIn with small drawing helpers of the app (eased
// progress, a tapered stroke width, a seeded wobble); coerceIn hands on to Kotlin, the helpers are written from their
// callers (ink marks drawn over a box).
package f

import androidx.compose.animation.core.EaseInOutCubic
import androidx.compose.animation.core.EaseOutCubic
import kotlin.math.PI
import kotlin.math.floor
import kotlin.math.sin

object a_2 {
    /** value.coerceIn(min, max) */
    @JvmStatic fun J(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /** value.coerceIn(min, max) */
    @JvmStatic fun K(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /** Eased drawing progress: fast at first, slowing as the stroke completes. */
    @JvmStatic fun R(progress: Float): Float = EaseOutCubic.transform(progress.coerceIn(0f, 1f))

    /** Eased drawing progress for a closed mark: slow at both ends. */
    @JvmStatic fun V(progress: Float): Float = EaseInOutCubic.transform(progress.coerceIn(0f, 1f))

    /** The stroke width at fraction t of the stroke: thinner at its ends, full in the middle, like a pen. */
    @JvmStatic fun Y(t: Float, strokeWidth: Float): Float = strokeWidth * (0.6f + 0.4f * sin(PI.toFloat() * t.coerceIn(0f, 1f)))

    /** A wobble within ±jitter for point step of a mark, the same for the same seed on every frame. */
    @JvmStatic fun n0(jitter: Float, step: Int, seed: Int): Float = n0(jitter, step.toFloat(), seed)

    @JvmStatic fun n0(jitter: Float, step: Float, seed: Int): Float {
        val x = sin(step * 12.9898f + seed * 78.233f) * 43758.547f
        return (2f * (x - floor(x)) - 1f) * jitter
    }
}

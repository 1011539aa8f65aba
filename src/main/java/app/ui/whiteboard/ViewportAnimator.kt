/*
 * Keeps the whiteboard's zoom and pan and publishes them as one drawing matrix in Compose state,
 * so readers redraw whenever pushMatrix runs. The matrix first fits the whole viewBox into
 * contentSize and centres it, then applies the user zoom and pan on top. animateZoom moves scale
 * and translation toward a clamped target frame by frame, pushing a matrix at each step. viewBox
 * and contentSize should be set before clamping or building, since every result depends on them.
 */
package app.ui.whiteboard

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Matrix
import com.beltedex.shared.whiteboard.ViewBox
import kotlin.math.min
import kotlinx.coroutines.delay
import util.clampContentPosition

class ViewportAnimator {
    /**
     * Compose snapshot state, so anything reading value is invalidated by each push.
     */
    val matrixFlow = mutableStateOf(Matrix())

    val matrixFlowAlias = matrixFlow

    var viewBox = ViewBox(0f, 0f, 800f, 600f)
    var contentSize = Size(800f, 600f)
    var scale = 1f
    var translation = Offset.Zero
    val minZoom = 0.5f
    val maxZoom = 2.0f
    /**
     * About 60 frames per second between animation steps.
     */
    val frameIntervalMs = 16L

    /**
     * Animate zoom to the given scale, panning to the clamped [focalPoint], using ease-in-out cubic easing.
     */
    @JvmName("animateZoom")
    suspend fun animateZoom(targetScale: Float, focalPoint: Offset, durationMs: Long) {
        // The target pan is clamped once, for the target scale, and reused for every frame.
        val targetPan = clampPan(focalPoint, targetScale)
        if (durationMs <= 0) {
            scale = targetScale
            translation = targetPan
            pushMatrix()
            return
        }

        val startScale = scale
        val startPan = translation
        // Progress comes from the wall clock, not from a frame count, so late frames skip ahead
        // and the animation still ends near durationMs.
        val startTime = System.currentTimeMillis()
        var elapsed = 0L

        while (elapsed < durationMs) {
            val t = (elapsed.toFloat() / durationMs.toFloat()).coerceIn(0f, 1f)
            // ease-in-out cubic
            val eased = if (t < 0.5f) 4f * t * t * t else 1f - (-2f * t + 2f).let { it * it * it } / 2f

            // For example, t 0.25 gives eased 4 × 0.25³ = 0.0625, and t 0.75 gives 1 − 0.5³ / 2 =
            // 0.9375.
            scale = (targetScale - startScale) * eased + startScale
            val px = startPan.x + (targetPan.x - startPan.x) * eased
            val py = startPan.y + (targetPan.y - startPan.y) * eased
            translation = Offset(px, py)
            pushMatrix()

            delay(frameIntervalMs)
            elapsed = System.currentTimeMillis() - startTime
        }

        // Final snap to exact target values
        scale = targetScale
        // The loop exits with eased still below 1, so the exact target is set here.
        translation = targetPan
        pushMatrix()
    }

    /**
     * Clamps the pan offset for the given zoom against the content size.
     */
    fun clampPan(focalPoint: Offset, zoom: Float): Offset {
        val totalScale = fitScale() * zoom
        val scaledW = viewBox.width * totalScale
        val scaledH = viewBox.height * totalScale
        // This is the centring offset of the fitted, zoomed box. The returned pan is relative to
        // it, matching how buildMatrix adds translation to the same base.
        val baseX = (contentSize.width - scaledW) / 2f
        val baseY = (contentSize.height - scaledH) / 2f

        val clampedX = clampContentPosition(focalPoint.x + baseX, scaledW, contentSize.width)
        val clampedY = clampContentPosition(focalPoint.y + baseY, scaledH, contentSize.height)

        return Offset(clampedX - baseX, clampedY - baseY)
    }

    fun buildMatrix(): Matrix {
        val totalScale = fitScale() * scale
        val baseX = (contentSize.width - viewBox.width * totalScale) / 2f
        val baseY = (contentSize.height - viewBox.height * totalScale) / 2f

        return Matrix().apply {
            // With contentSize 1000×600, viewBox 0,0,800,600 and scale 1, fitScale is min(1.25, 1)
            // = 1 and baseX is 100. Viewbox point (0,0) then lands at (100 + translation.x,
            // translation.y). A nonzero viewBox x or y shifts that origin by its scaled amount.
            translate(translation.x + baseX - viewBox.x * totalScale, translation.y + baseY - viewBox.y * totalScale)
            scale(totalScale, totalScale)
        }
    }

    /** Scale that fits the whole viewBox into the content size. */
    fun fitScale(): Float = min(contentSize.width / viewBox.width, contentSize.height / viewBox.height)

    fun pushMatrix() {
        matrixFlow.value = buildMatrix()
    }
}

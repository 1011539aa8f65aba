/*
 * Loads a focal artifact's image with Coil, reports the painter's intrinsic size to an optional
 * callback, and passes the painter, the selected region, viewer state and the caller's arguments
 * to FocalArtifactContent, which builds the BoxWithConstraints content. It also offers
 * drawWavyUnderline, a DrawScope helper that strokes a seeded sine wave in borderColor, drawn
 * segment by segment up to a progress value. The image function must run inside composition
 * because it reads LocalContext, MotionSettings.LocalEnabled and the current composer.
 */
package app.notebook.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.tutor.ui.MotionSettings
import ink.path.ArtifactMeta
import app.state.ViewerStore
import app.util.mapValue
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.beltedex.shared.model.FocalArtifact
import com.beltedex.shared.store.TimedRoi
import kotlin.math.abs
import kotlin.math.sin
import androidx.compose.ui.geometry.Size as GeometrySize

object ArtifactVisuals {
    /**
     * Colour of the wavy underline; drawWavyUnderline replaces its alpha with a value derived from
     * the alpha argument and multiplied by 0.85.
     */
    val borderColor = Color(0xFFB45309)

    /**
     * Builds one painter per call site, gathers the selected region and viewer state, then renders
     * through FocalArtifactContent; variant, enabled and motionEnabled are only forwarded.
     */
    @JvmStatic
    @Composable
    fun FocalArtifactImage(
        focal: FocalArtifact,
        modifier: Modifier,
        items: List<TimedRoi>,
        meta: ArtifactMeta,
        description: String,
        semanticLabel: String,
        variant: Int = 0,
        enabled: Boolean = true,
        onIntrinsicSize: ((GeometrySize) -> Any?)? = null
    ) {
        // Only the part before any '?' is tested for the .svg suffix, so "icon.svg?v=2" counts as
        // SVG, while a null or blank URL always takes Size.ORIGINAL.
        val imageUrl = focal.imageUrl
        // SVG sources are decoded at a fixed size, everything else at its original size.
        val painter = rememberAsyncImagePainter(
            model = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .size(
                    if (imageUrl != null && !imageUrl.isBlank() &&
                        (imageUrl.startsWith("data:image/svg", ignoreCase = true) ||
                            imageUrl.substringBefore('?').endsWith(".svg", ignoreCase = true))
                    ) Size(2048, 2048) else Size.ORIGINAL
                )
                .crossfade(true)
                .build(),
            filterQuality = FilterQuality.High
        )
        val intrinsicSize = painter.intrinsicSize
        val motionEnabled = MotionSettings.LocalEnabled.current
        // The effect restarts whenever the size or the callback changes, so the callback can be
        // called again with each new size; a null callback does nothing.
        LaunchedEffect(intrinsicSize, onIntrinsicSize) {
            onIntrinsicSize?.invoke(intrinsicSize)
        }
        // The result is only forwarded to FocalArtifactContent and is not read here.
        val viewerState = w0.r_2.o(ViewerStore.state, currentComposer, 0)
        val selectedRoiId = meta.selectedRoiId
        // The selection is null when there is no selected id or no item carries it; with duplicate
        // ids the first matching item wins.
        val selectedRoi = if (selectedRoiId != null) items.firstOrNull { it.id == selectedRoiId } else null
        BoxWithConstraints(
            modifier = modifier,
            content = FocalArtifactContent(
                intrinsicSize,
                focal,
                semanticLabel,
                meta,
                items,
                motionEnabled,
                selectedRoi,
                description,
                variant,
                enabled,
                viewerState,
                painter
            )
        )
    }

    /** Draws a wavy line near the bottom of the given box, revealed in up to eight segments by [progress]. */
    fun drawWavyUnderline(
        drawScope: DrawScope,
        x: Float,
        y: Float,
        width: Float,
        height: Float,
        progress: Float,
        seed: Int,
        strokeWidth: Float,
        alpha: Float
    ) {
        if (width <= 0f || height <= 0f) return
        with(drawScope) {
            // The line spans the middle 80% of the width at 95% of the height: for x 10 and width
            // 100 it runs from 20 to 100.
            val startX = 0.1f * width + x
            val endX = 0.9f * width + x
            val baseY = 0.95f * height + y
            // The wave count is 3 to 5 half-waves and the phase stays below 2π: seed 1 gives 4 and
            // 0.73 rad, seed 2 gives 5 and 1.46 rad.
            val waveCount = abs(seed) * 7 % 3 + 3
            val phase = abs(seed) * 0.73f % 6.2831855f
            val amplitude = 2.dp.toPx()
            val steps = 8f
            val segments = f.a_2.K((f.a_2.R(progress) * steps).toInt(), 1, 8)
            val color = borderColor.copy(alpha = f.a_2.J(alpha, 0.0f, 1.0f) * 0.85f)
            var prevX = 0f
            var prevY = 0f
            // Each index is t = i/8, so one segment covers an eighth of the span; index 0 only
            // records the starting point, and lines are drawn from index 1 on.
            for (i in 0..segments) {
                val t = i / steps
                val pointX = mapValue(endX, startX, t, startX)
                val pointY = sin(waveCount * t * 3.1415927f + phase) * amplitude + baseY
                if (i > 0) {
                    drawLine(
                        color = color,
                        start = Offset(prevX, prevY),
                        end = Offset(pointX, pointY),
                        strokeWidth = f.a_2.Y(t, strokeWidth),
                        cap = StrokeCap.Round
                    )
                }
                // The current point becomes the start of the next segment, keeping the drawn
                // pieces joined.
                prevX = pointX
                prevY = pointY
            }
        }
    }
}

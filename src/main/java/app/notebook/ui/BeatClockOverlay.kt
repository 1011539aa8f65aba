/*
 * Draws beat-clock decorations around text content, reading the three animated alphas at draw
 * time. Bars under the active-span rects and a bar along the bottom edge are painted before
 * drawContent, so they sit beneath the text. The wobbly flare ring is drawn after it, on top. The
 * rects, outline and sizes are fixed when the instance is built; only the alpha values vary from
 * frame to frame.
 */
package app.notebook.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import kotlin.math.cos
import kotlin.math.sin

internal class BeatClockOverlay(
    private val dotAlphaState: androidx.compose.runtime.State<Float>,
    private val solidLine0Rects: List<Rect>,
    private val dotRadius: Float,
    private val clockAlphaState: androidx.compose.runtime.State<Float>,
    private val strokeColor: Color,
    private val clockStroke: Float,
    private val flareAlphaState: androidx.compose.runtime.State<Float>,
    private val flareOutlineRect: Rect?,
    private val wobbleKey: Int,
    private val clockWobble: Float,
    private val flareWobble: Float,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        val dotAlpha = dotAlphaState.value
        if (dotAlpha > 0f) {
            // A bar under each rect, widened left to right by the dot alpha.
            val dotColor = NotebookRenderer.softTint
            for (rect in solidLine0Rects) {
                // The bar grows with alpha. A 100px-wide rect at alpha 0.5 gets a 50px bar
                // starting at its left edge.
                val width = (rect.right - rect.left) * dotAlpha
                // The bar lies inside the bottom of the rect, dotRadius tall.
                val dotTop = rect.bottom - dotRadius
                scope.drawRect(
                    color = dotColor,
                    topLeft = Offset(rect.left, dotTop),
                    size = Size(width, dotRadius),
                )
            }
        }

        val clockAlpha = clockAlphaState.value
        if (clockAlpha > 0f) {
            // A bar along the bottom edge, growing left to right with the clock alpha.
            val lineColor = strokeColor.copy(alpha = 0.75f)
            // This bar spans the whole node, not just the text rects. An alpha of 0.3 on a
            // 400px-wide node draws 120px.
            val width = scope.size.width
            val height = scope.size.height
            scope.drawRect(
                color = lineColor,
                topLeft = Offset(0f, height - clockStroke),
                size = Size(width * clockAlpha, clockStroke)
            )
        }

        // Drawing the content here keeps the bars behind the text and the ring in front of it.
        scope.drawContent()

        val flareAlpha = flareAlphaState.value
        val outline = flareOutlineRect
        if (outline == null || flareAlpha <= 0f) return
        val rawLeft = outline.left
        val rawTop = outline.top
        val rawW = outline.right - rawLeft
        val rawH = outline.bottom - rawTop
        // A degenerate outline with zero width or height draws no ring.
        if (flareAlpha <= 0f || rawW <= 0f || rawH <= 0f) return
        // Wobbly ring around the outline rect, drawn as line segments; the drawn
        // share of the ring grows with the flare alpha.
        val ringPad = 1.15f
        val cx = outline.center.x
        val cy = outline.center.y
        // The 1.15 pad puts the ring outside the box. A 200×40 box gives radii of 115 and 23.
        val radiusX = rawW / 2f * ringPad
        val radiusY = rawH / 2f * ringPad

        val t = rampFactor(flareAlpha)
        // t times 48 is truncated and passed to clampInt with bounds 1 and 48. At least one
        // segment is drawn once the ring shows at all.
        val visiblePts = clampInt((t * 48).toInt(), 1, 48)
        val outlineColor = NotebookRenderer.flareTint.copy(alpha = 0.7f)
        var prevX = 0f
        var prevY = 0f
        // The range is inclusive, so visiblePts segments are drawn. Point 0 only seeds the
        // previous position.
        for (i in 0..visiblePts) {
            val u = i / 48f
            // The ring starts at -π/2, which is the top in Compose's y-down coordinates, and runs
            // clockwise. At u = 1 it has swept 6.5345125 rad. That is more than 2π (about 6.2832),
            // so a full ring passes its start.
            val ang = -1.5707964f + 6.5345125f * u
            // Each point gets an offset from flareWobble, its index and wobbleKey.
            val rnd = wobble(flareWobble, i, wobbleKey)
            val px = (radiusX + rnd) * cos(ang) + cx
            // The vertical wobble is 0.7 of the horizontal, so flat boxes keep a flatter ring.
            val py = (rnd * 0.7f + radiusY) * sin(ang) + cy
            if (i > 0) {
                scope.drawLine(
                    outlineColor,
                    Offset(prevX, prevY),
                    Offset(px, py),
                    strokeWidth = strokeWidthAt(u, clockWobble),
                    cap = StrokeCap.Round,
                )
            }
            prevX = px; prevY = py
        }
    }
}

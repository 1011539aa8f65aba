/*
 * Draws rounded-rectangle outlines around anchor regions, one or more per anchor, each chosen by
 * the ordinal of a highlight style listed for that anchor. Two of the branches take their alpha
 * from pulseScale and one takes it from pulseAlpha. Both are State objects read during drawing, so
 * each frame uses their current values while the drawer itself stays the same instance. Boxes are
 * placed by their top-left corner, scaled by the canvas size and shifted by the offsets, and
 * anchors without a definition are skipped.
 */
package app.chart.overlay

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import peltetro.model.AnchorDefinition
import peltetro.model.HighlightStyle

class MarkerCanvasDrawer(
    private val width: Float,
    private val height: Float,
    private val shapesByAnchor: Map<String, List<HighlightStyle>>,
    private val anchors: Map<String, AnchorDefinition>,
    private val offsetX: Float,
    private val offsetY: Float,
    private val pulseScale: State<Float>,
    private val pulseAlpha: State<Float>,
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // A non-positive constructor size falls back to the DrawScope's own size, for width and
        // height alike.
        val canvasWidth = width.takeIf { it > 0f } ?: drawScope.size.width
        val canvasHeight = height.takeIf { it > 0f } ?: drawScope.size.height

        for ((anchorId, styles) in shapesByAnchor) {
            val anchor = anchors[anchorId] ?: continue
            val box = anchor.bbox
            // Positions use the top-left corner, not the centre: a box x of 0.1 on an 800px canvas
            // gives 80 plus offsetX.
            val px = box.x * canvasWidth + offsetX
            val py = box.y * canvasHeight + offsetY
            val topLeft = Offset(px, py)
            val size = Size(box.w * canvasWidth, box.h * canvasHeight)

            // Every listed style draws, so a repeated style draws twice and its translucent
            // strokes stack.
            for (style in styles) {
                // Branches are keyed by the style's ordinal; any other style draws nothing
                when (style.ordinal) {
                    // The glow grows the box by 4px on each side, making it 8px wider and taller,
                    // and uses 40% of the outline's alpha. For example, pulseScale 0.5 gives a
                    // glow alpha of 0.2 and an outline alpha of 0.5.
                    0, 9 -> {
                        // Wide translucent outline around the region, then the region outline
                        val glowColor = Color(0xFF4FC3F7).copy(alpha = pulseScale.value * 0.4f)
                        drawScope.drawRoundRect(
                            glowColor,
                            topLeft = Offset(topLeft.x - 4f, topLeft.y - 4f),
                            size = Size(size.width + 8f, size.height + 8f),
                            cornerRadius = CornerRadius(12f, 12f),
                            style = Stroke(width = 6f),
                        )
                        drawScope.drawRoundRect(
                            Color(0xFF4FC3F7).copy(alpha = pulseScale.value),
                            topLeft = topLeft,
                            size = size,
                            cornerRadius = CornerRadius(8f, 8f),
                            style = Stroke(width = 2.5f),
                        )
                    }
                    // The alpha is fixed at 0.8, so this style follows neither pulse value.
                    1 -> {
                        drawScope.drawRoundRect(
                            Color(0xFFFFB74D).copy(alpha = 0.8f),
                            topLeft = topLeft,
                            size = size,
                            cornerRadius = CornerRadius(8f, 8f),
                            style = Stroke(width = 2f),
                        )
                    }
                    // Only this branch follows pulseAlpha; the other animated branches follow
                    // pulseScale.
                    2, 10 -> {
                        drawScope.drawRoundRect(
                            Color(0xFF81C784).copy(alpha = pulseAlpha.value),
                            topLeft = topLeft,
                            size = size,
                            cornerRadius = CornerRadius(8f, 8f),
                            style = Stroke(width = 2f),
                        )
                    }
                    // This branch grows the box by 6px per side at half of pulseScale's alpha and
                    // draws no outline on the region itself.
                    3 -> {
                        // Outline drawn slightly outside the region
                        val outlineColor = Color(0xFFCE93D8).copy(alpha = pulseScale.value * 0.5f)
                        drawScope.drawRoundRect(
                            outlineColor,
                            topLeft = Offset(topLeft.x - 6f, topLeft.y - 6f),
                            size = Size(size.width + 12f, size.height + 12f),
                            cornerRadius = CornerRadius(16f, 16f),
                            style = Stroke(width = 4f),
                        )
                    }
                }
            }
        }
    }
}

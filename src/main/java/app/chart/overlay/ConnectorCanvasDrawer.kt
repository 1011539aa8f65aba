/*
 * Draws connector annotations onto a canvas, with each annotation's type ordinal choosing the
 * shape. Ordinal 0 draws an arrow from one anchor's centre to another's, and ordinal 1 draws a
 * shaded, outlined circle around one anchor. Anchor boxes are scaled by the canvas size and
 * shifted by the offsets, using the constructor width and height unless they are not positive. The
 * class is itself a DrawScope function, so an instance can be passed where a draw lambda is
 * expected, and all its inputs are fixed at construction.
 */
package app.chart.overlay

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import peltetro.model.AnchorDefinition
import scene.state.ActiveAnnotation

class ConnectorCanvasDrawer(
    private val width: Float,
    private val height: Float,
    private val connectors: List<ActiveAnnotation>,
    private val anchorPositions: Map<String, AnchorDefinition>,
    private val offsetX: Float,
    private val offsetY: Float,
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // A width of 0 or less falls back to the size of the DrawScope being drawn into; height
        // follows the same rule.
        val canvasWidth = width.takeIf { it > 0f } ?: drawScope.size.width
        val canvasHeight = height.takeIf { it > 0f } ?: drawScope.size.height

        // Connectors are drawn in list order, so later ones paint over earlier ones.
        for (connector in connectors) {
            // Branches are keyed by the annotation type's ordinal; ordinal 2 draws nothing
            when (connector.type.ordinal) {
                0 -> {
                    // Arrow pointing from one anchor to another
                    val fromAnchor = anchorPositions[connector.fromId] ?: continue
                    // A missing target id is looked up as an empty key, and an unknown anchor
                    // skips only this connector.
                    val toAnchor = anchorPositions[connector.toId ?: ""] ?: continue

                    val fromBox = fromAnchor.bbox
                    val toBox = toAnchor.bbox
                    // Example: a box with x 0.2 and w 0.1 on a 1000px canvas gives a centre x of
                    // 250 plus offsetX.
                    val fromCx = (fromBox.x + fromBox.w / 2) * canvasWidth + offsetX
                    val fromCy = (fromBox.y + fromBox.h / 2) * canvasHeight + offsetY
                    val toCx = (toBox.x + toBox.w / 2) * canvasWidth + offsetX
                    val toCy = (toBox.y + toBox.h / 2) * canvasHeight + offsetY

                    // Line
                    drawScope.drawLine(
                        Color(0xFF1A1A1A),
                        start = Offset(fromCx, fromCy),
                        end = Offset(toCx, toCy),
                        strokeWidth = 4f,
                    )

                    // Arrow head at 'to': two 12px strokes at +/-0.4 rad from the line
                    val angle = atan2(toCy - fromCy, toCx - fromCx)
                    // Both barbs start at the tip via moveTo, and subtracting the rotated vectors
                    // points them back toward the source. For a rightward line (angle 0), the barb
                    // ends sit at about (toCx − 11.05, toCy ± 4.67). Coincident centres give
                    // atan2(0, 0) = 0, so the head points as it would for a rightward line.
                    val arrowHead = Path()
                    arrowHead.moveTo(toCx, toCy)
                    arrowHead.lineTo(toCx - cos(angle - 0.4f) * 12f, toCy - sin(angle - 0.4f) * 12f)
                    arrowHead.moveTo(toCx, toCy)
                    arrowHead.lineTo(toCx - cos(angle + 0.4f) * 12f, toCy - sin(angle + 0.4f) * 12f)
                    drawScope.drawPath(
                        arrowHead,
                        Color(0xFF1A1A1A),
                        style = Stroke(width = 4f),
                    )
                }
                // The fill is drawn before the outline so the outline stays visible on top.
                1 -> {
                    // Circle to enclose the anchor's area
                    val anchor = anchorPositions[connector.fromId] ?: continue
                    val box = anchor.bbox
                    val cx = (box.x + box.w / 2) * canvasWidth + offsetX
                    val cy = (box.y + box.h / 2) * canvasHeight + offsetY
                    // The radius is half the larger pixel side, enlarged by 10%: a 200×50px box
                    // gives 100 × 1.1 = 110.
                    val radius = maxOf(box.w * canvasWidth, box.h * canvasHeight) / 2 * 1.1f

                    // Translucent fill
                    drawScope.drawCircle(
                        Color(0xFF1A1A1A).copy(alpha = 0.15f),
                        radius = radius,
                        center = Offset(cx, cy),
                    )
                    // Circle outline
                    drawScope.drawCircle(
                        Color(0xFF1A1A1A).copy(alpha = 0.9f),
                        radius = radius,
                        center = Offset(cx, cy),
                        style = Stroke(width = 4f),
                    )
                }
            }
        }
    }
}

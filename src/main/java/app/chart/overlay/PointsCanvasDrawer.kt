/*
 * Paints one frame over the canvas. First comes a layer of r1.u_2.b scaled by alpha, spanning 0L
 * to p1.c(), then one shape for each id in ignoredIds at that anchor's box. All of it runs between
 * the p1.e0().n().g call and the closing p1.e0().n().p(). Boxes are canvas fractions scaled to
 * pixels, and the offsets shift only their position, not their size.
 */
package app.chart.overlay
import t1.*

import peltetro.model.AnchorDefinition

class PointsCanvasDrawer(
        val canvasWidth: Float,
        val canvasHeight: Float,
        val alpha: Float,
        val ignoredIds: Set<String>,
        val pointsMap: Map<String, AnchorDefinition>,
        val offsetX: Float,
        val offsetY: Float
    ) : (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit {
        override fun invoke(p1: androidx.compose.ui.graphics.drawscope.DrawScope) {
            // A non-positive or NaN size falls back to the float in the upper or lower 32 bits of
            // p1.c().
            val width = if (canvasWidth > 0f) canvasWidth else Float.fromBits((p1.c() shr 32).toInt())
            val height = if (canvasHeight > 0f) canvasHeight else Float.fromBits((p1.c() and 0xffffffffL).toInt())
            val bounds = q0.d_2.f(0L, p1.c())
            p1.e0().n().g(bounds, r1.c0_2.i())
            // Dim the whole canvas
            t1.e_2.d0(p1, r1.u_2.c(r1.u_2.b, alpha), 0L, p1.c(), 0f, null, 122)

            // Rounded rect over each listed anchor
            for (id in ignoredIds) {
                // Ids missing from pointsMap are skipped.
                val anchor = pointsMap[id] ?: continue
                val bboxPx = anchor.bbox
                val color = r1.u_2.l
                // A box at x 0.1 with w 0.2 on a 500 px wide canvas with offsetX 10 starts at 60
                // and is 100 wide.
                val left = bboxPx.x * width + offsetX
                val top = bboxPx.y * height + offsetY
                val leftBits = left.toRawBits().toLong()
                val topLeft = (top.toRawBits().toLong() and 0xffffffffL) or (leftBits shl 32)
                val rectWidth = bboxPx.w * width
                val rectHeight = bboxPx.h * height
                t1.e_2.B(
                    p1,
                    color,
                    topLeft,
                    (rectWidth.toRawBits().toLong() shl 32) or (rectHeight.toRawBits().toLong() and 0xffffffffL),
                    (8f.toRawBits().toLong() shl 32) or (8f.toRawBits().toLong() and 0xffffffffL),
                    null,
                    112
                )
            }

            // This pairs with the p1.e0().n().g call at the start, so it stays after every shape
            // is drawn.
            p1.e0().n().p()
        }

}

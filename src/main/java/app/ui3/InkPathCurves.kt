package app.ui3

import ink.path.InkPathBuilder

// The ink path parser's curve steps (SwitchThunk kind 9) under the names it calls: InkPathBuilder's own sampled
// curves and running length.

/** A quadratic Bézier from (x0, y0) through control (cx, cy) to (ex, ey), sampled into the path. */
internal fun InkPathBuilder.quadraticTo(x0: Float, y0: Float, cx: Float, cy: Float, ex: Float, ey: Float) =
    addQuadratic(x0, y0, cx, cy, ex, ey)

/** A cubic Bézier from (x0, y0) through controls (c1x, c1y) and (c2x, c2y) to (ex, ey), sampled into the path. */
internal fun InkPathBuilder.cubicTo(x0: Float, y0: Float, c1x: Float, c1y: Float, c2x: Float, c2y: Float, ex: Float, ey: Float) =
    addCubic(x0, y0, c1x, c1y, c2x, c2y, ex, ey)

/** The path's length so far. */
internal val InkPathBuilder.totalLength: Float get() = length

// Stands in for a5.e_2, R8's name for androidx.compose.ui.graphics.vector.PathBuilder as the decompiled icon code calls
// it (short names, nodes as the field b); hands each command on to a real PathBuilder.
package a5

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

class e_2(@Suppress("UNUSED_PARAMETER") kind: Int) {
    private val p = PathBuilder()

    /** The nodes so far (the builder's own list). */
    @JvmField val b: List<PathNode> = p.nodes

    fun h() { p.close() }
    fun p(x: Float, y: Float) { p.moveTo(x, y) }
    fun n(x: Float, y: Float) { p.lineTo(x, y) }
    fun o(dx: Float, dy: Float) { p.lineToRelative(dx, dy) }
    fun l(x: Float) { p.horizontalLineTo(x) }
    fun m(dx: Float) { p.horizontalLineToRelative(dx) }
    fun t(y: Float) { p.verticalLineTo(y) }
    fun u(dy: Float) { p.verticalLineToRelative(dy) }
    fun i(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { p.curveTo(x1, y1, x2, y2, x3, y3) }
    fun j(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { p.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun r(x1: Float, y1: Float, x2: Float, y2: Float) { p.reflectiveCurveTo(x1, y1, x2, y2) }
    fun s(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { p.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
}

/*
 * Builds a shape element from a polygon or polyline point list or from path data, turning the
 * source into _path once, in the constructor, and keeping the parsed points or raw string in
 * _cache. Path data is walked token by token through PathCursor. The walk tracks the current
 * point, the subpath start and the last curve controls, so relative, shorthand and closing
 * commands resolve to absolute coordinates. Arcs are handed to _arc, which splits them into cubic
 * segments. A second walk over the same tokens measures segment lengths. draw and bounds branch on
 * type again, casting _cache back to a list or a string.
 */
package app.svg
import t1.*

import app.geometry.buildPath
import app.geometry.parseFloatPairs
import app.ui.showcase.ShowcaseComponents
import app.ui.showcase.angleBetween
import app.ui.showcase.parsePathData
import app.ui.whiteboard.DiagramElement
import app.ui.whiteboard.PathCursor
import androidx.compose.ui.geometry.Rect
import r1.a
import r1.d
import r1.e
import r1.f
import r1.g
import r1.h_2
import r1.k_2
import t1.e_2
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

// type: 1 = polyline, 2 = path data, anything else = polygon.
class VectorShape(
    id: String,
    attrs: LinkedHashMap<String, String>,
    val type: Int,
) : DiagramElement(id, attrs) {

    // Parsed points for polygons and polylines, the raw "d" string for paths.
    val _cache: Any
    /**
     * Set once in init from the points or the d string; draw passes it to fillPath and strokePath,
     * and bounds returns _path.e().
     */
    val _path: h_2

    /**
     * Each branch must assign both _cache and _path, since they are vals with no initializers;
     * draw and bounds later cast _cache according to the same type value.
     */
    init {
        when (type) {
            1 -> {
                val s = attrs["points"]
                // A missing points attribute is parsed as the empty string; draw and bounds test
                // the resulting list for emptiness before they use _path.
                val pts = parseFloatPairs(s ?: "")
                _cache = pts; _path = buildPath(pts, closed = false)
            }
            2 -> {
                val path = attrs["d"] ?: ""
                _cache = path
                // An empty d skips parsing, and _path comes from k_2.a() with nothing called on it
                // here.
                _path = if (path.length > 0)
                    k_2.a().also { p ->
                        val c = PathCursor(0, ShowcaseComponents.parsePathData(path))
                        // The current point starts at the origin, so a leading relative command is
                        // offset from (0, 0).
                        var cx = 0f; var cy = 0f
                        // Last quadratic and cubic control points, reflected by T and S.
                        var lastQx = 0f; var lastQy = 0f
                        var lastCx = 0f; var lastCy = 0f
                        // Start of the current subpath, restored by Z.
                        var sx = 0f; var sy = 0f
                        // Runs until the cursor has consumed every token or nextCommandChar
                        // returns null. Each command repeats while hasNextNumber holds, which is
                        // how "L 1 1 2 2" becomes two segments.
                        while (c.pos < c.tokens.size) {
                            val cmd = c.nextCommandChar() ?: break
                            // Lowercase commands take offsets from the current point; the
                            // uppercase letter picks the branch, so "l" and "L" share code.
                            val rel = cmd.isLowerCase()
                            val up  = cmd.uppercaseChar()
                            when (up) {
                                'M' -> {
                                    var first = true
                                    while (c.hasNextNumber()) {
                                        val px = c.nextNumber(); val py = c.nextNumber()
                                        // In a relative move each pair is offset from the point
                                        // before it; for example, "m 10 10 5 0" sends (10, 10) to
                                        // p.g and then (15, 10) to p.f.
                                        cx = if (rel) cx + px else px; cy = if (rel) cy + py else py
                                        // Only the first pair of a move becomes the subpath start
                                        // that Z returns to; later pairs go through p.f just as L
                                        // points do.
                                        if (first) { p.g(cx, cy); sx = cx; sy = cy; first = false }
                                        else p.f(cx, cy)
                                    }
                                    // Resetting both reflection points to the current point means
                                    // an S or T right after a non-curve command reflects the
                                    // current point onto itself, so its first control equals the
                                    // current point.
                                    lastQx = cx; lastCx = cx; lastQy = cy; lastCy = cy
                                }
                                'L' -> {
                                    while (c.hasNextNumber()) {
                                        val px = c.nextNumber(); val py = c.nextNumber()
                                        cx = if (rel) cx + px else px; cy = if (rel) cy + py else py
                                        p.f(cx, cy)
                                    }
                                    lastQx = cx; lastCx = cx; lastQy = cy; lastCy = cy
                                }
                                'H' -> {
                                    // H changes only x and V only y; each keeps the other
                                    // coordinate of the current point.
                                    while (c.hasNextNumber()) { val px = c.nextNumber(); cx = if (rel) cx + px else px; p.f(cx, cy) }
                                    lastQx = cx; lastCx = cx; lastQy = cy; lastCy = cy
                                }
                                'V' -> {
                                    while (c.hasNextNumber()) { val py = c.nextNumber(); cy = if (rel) cy + py else py; p.f(cx, cy) }
                                    lastQx = cx; lastCx = cx; lastQy = cy; lastCy = cy
                                }
                                'C' -> {
                                    while (c.hasNextNumber()) {
                                        var x1 = c.nextNumber(); var y1 = c.nextNumber()
                                        // The second control point is read straight into lastCx
                                        // and lastCy so that a following S can reflect it.
                                        lastCx = c.nextNumber(); lastCy = c.nextNumber()
                                        var ex = c.nextNumber(); var ey = c.nextNumber()
                                        // Relative offsets are added to the segment's start point
                                        // here, before cx and cy move to the end point.
                                        if (rel) { x1 += cx; y1 += cy; lastCx += cx; lastCy += cy; ex = cx + ex; ey = cy + ey }
                                        p.d(x1, y1, lastCx, lastCy, ex, ey)
                                        cy = ey; cx = ex
                                    }
                                    // After a cubic, the quadratic reflection point is reset, so a
                                    // T that follows C reflects the current point and not an older
                                    // quadratic control.
                                    lastQx = cx; lastQy = cy
                                }
                                'S' -> {
                                    while (c.hasNextNumber()) {
                                        var x2 = c.nextNumber(); var y2 = c.nextNumber()
                                        var ex = c.nextNumber(); var ey = c.nextNumber()
                                        // The first control reflects the previous second control
                                        // through the current point, using absolute values; with
                                        // cx = 10 and lastCx = 6, x1 = 14.
                                        val x1 = cx * 2f - lastCx; val y1 = cy * 2f - lastCy
                                        if (rel) { x2 += cx; y2 += cy; ex += cx; ey += cy }
                                        p.d(x1, y1, x2, y2, ex, ey)
                                        // The new second control is kept in lastCx and lastCy so
                                        // that consecutive S commands chain their reflections.
                                        cy = ey; lastCx = x2; lastCy = y2; cx = ex
                                    }
                                    lastQx = cx; lastQy = cy
                                }
                                'Q' -> {
                                    while (c.hasNextNumber()) {
                                        lastQx = c.nextNumber(); lastQy = c.nextNumber()
                                        val ex = c.nextNumber(); val ey = c.nextNumber()
                                        // The control offset must use the old current point, so it
                                        // is adjusted before cx and cy are set to the end point.
                                        if (rel) { lastQx += cx; lastQy += cy }
                                        cx = if (rel) cx + ex else ex; cy = if (rel) cy + ey else ey
                                        p.a.quadTo(lastQx, lastQy, cx, cy)
                                    }
                                    lastCx = cx; lastCy = cy
                                }
                                'T' -> {
                                    while (c.hasNextNumber()) {
                                        val ex = c.nextNumber(); val ey = c.nextNumber()
                                        // The reflected control replaces lastQx and lastQy, so a
                                        // run of T commands keeps reflecting the control it
                                        // produced last; a current point of (10, 0) and a last
                                        // control of (5, 5) give (15, -5).
                                        lastQx = cx * 2f - lastQx; lastQy = cy * 2f - lastQy
                                        cx = if (rel) cx + ex else ex; cy = if (rel) cy + ey else ey
                                        p.a.quadTo(lastQx, lastQy, cx, cy)
                                    }
                                    lastCx = cx; lastCy = cy
                                }
                                'Z' -> {
                                    // Z moves the current point back to the subpath start saved by
                                    // the first pair of the latest M.
                                    p.a.close(); cx = sx; cy = sy
                                    lastQx = cx; lastCx = cx; lastQy = cy; lastCy = cy
                                }
                                'A' -> {
                                    while (c.hasNextNumber()) {
                                        val rx = c.nextNumber(); val ry = c.nextNumber(); val xRot = c.nextNumber()
                                        // Flags are read as numbers and truncated, so any value
                                        // with a nonzero integer part counts as set; 0.5 counts as
                                        // unset.
                                        val large = c.nextNumber().toInt() != 0
                                        val sweep = c.nextNumber().toInt() != 0
                                        var ex = c.nextNumber(); var ey = c.nextNumber()
                                        if (rel) { ex = cx + ex; ey = cy + ey }
                                        // When the end point equals the current point, nothing is
                                        // added to p and only the tracked point is updated.
                                        if (cx != ex || cy != ey) _arc(p, cx, cy, rx, ry, xRot, large, sweep, ex, ey)
                                        cx = ex; cy = ey
                                    }
                                    // All reflection points are reset after an arc, as they are
                                    // after straight segments.
                                    lastQx = cx; lastQy = cy; lastCx = cx; lastCy = cy
                                }
                                else -> {}
                            }
                        }
                    }
                else k_2.a()
                // This pass restarts from (0, 0) with its own cursor and tracks the current point
                // and subpath start the same way, measuring each segment as a straight or
                // estimated distance.
                if (path.length > 0) {
                    // Walks the path once more and measures each segment; the lengths are not kept.
                    val c = PathCursor(0, ShowcaseComponents.parsePathData(path))
                    var x = 0f; var y = 0f; var moveX = 0f; var moveY = 0f
                    while (c.pos < c.tokens.size) {
                        val cmd = c.nextCommandChar() ?: break
                        val rel = cmd.isLowerCase()
                        when (cmd.uppercaseChar()) {
                            'A' -> {
                                while (c.hasNextNumber()) {
                                    val rx = c.nextNumber(); val ry = c.nextNumber()
                                    c.nextNumber(); c.nextNumber(); c.nextNumber()
                                    var ex = c.nextNumber(); var ey = c.nextNumber()
                                    if (rel) { ex += x; ey += y }
                                    val avgRadius = (abs(ry) + abs(rx)) / 2f
                                    // An arc is estimated as the larger of its chord and a quarter
                                    // of the circumference of a circle with the mean radius; rx =
                                    // 10 and ry = 20 with a chord of 5 give max(5, 15 × π / 2) ≈
                                    // 23.56.
                                    max(ShowcaseComponents.distance(x, y, ex, ey), avgRadius * 3.1415927f / 2f)
                                    x = ex; y = ey
                                }
                            }
                            'C' -> {
                                while (c.hasNextNumber()) {
                                    var x1 = c.nextNumber(); var y1 = c.nextNumber()
                                    var x2 = c.nextNumber(); var y2 = c.nextNumber()
                                    var ex = c.nextNumber(); var ey = c.nextNumber()
                                    if (rel) { ex = x + ex; ey = y + ey }
                                    // A cubic is measured by its chord and by the three legs of
                                    // its control polygon; the end point is made absolute before
                                    // the chord, the controls only afterward.
                                    ShowcaseComponents.distance(x, y, ex, ey)
                                    if (rel) { x1 += x; y1 += y; x2 += x; y2 += y }
                                    ShowcaseComponents.distance(x, y, x1, y1)
                                    ShowcaseComponents.distance(x1, y1, x2, y2)
                                    ShowcaseComponents.distance(x2, y2, ex, ey)
                                    x = ex; y = ey
                                }
                            }
                            'H' -> {
                                while (c.hasNextNumber()) {
                                    var nx = c.nextNumber()
                                    if (rel) nx += x
                                    // Horizontal and vertical steps measure only the change along
                                    // their own axis.
                                    abs(nx - x)
                                    x = nx
                                }
                            }
                            'Q' -> {
                                while (c.hasNextNumber()) {
                                    var qx = c.nextNumber(); var qy = c.nextNumber()
                                    var ex = c.nextNumber(); var ey = c.nextNumber()
                                    if (rel) { ex += x; ey = y + ey; qx += x; qy += y }
                                    // A quadratic is measured by its chord and by the two legs
                                    // through its control point.
                                    ShowcaseComponents.distance(x, y, ex, ey)
                                    ShowcaseComponents.distance(x, y, qx, qy)
                                    ShowcaseComponents.distance(qx, qy, ex, ey)
                                    x = ex; y = ey
                                }
                            }
                            'V' -> {
                                while (c.hasNextNumber()) {
                                    var ny = c.nextNumber()
                                    if (rel) ny += y
                                    abs(ny - y)
                                    y = ny
                                }
                            }
                            'Z' -> {
                                // Closing measures the straight return to the point saved by the
                                // latest M.
                                ShowcaseComponents.distance(x, y, moveX, moveY)
                                x = moveX; y = moveY
                            }
                            'L' -> {
                                while (c.hasNextNumber()) {
                                    var ex = c.nextNumber(); var ey = c.nextNumber()
                                    if (rel) { ex += x; ey += y }
                                    ShowcaseComponents.distance(x, y, ex, ey)
                                    x = ex; y = ey
                                }
                            }
                            'M' -> {
                                var first = true
                                while (c.hasNextNumber()) {
                                    var ex = c.nextNumber(); var ey = c.nextNumber()
                                    if (rel) { ex += x; ey = y + ey }
                                    // The first pair of a move only records the subpath start;
                                    // later pairs in the same M are measured as line segments.
                                    if (!first) ShowcaseComponents.distance(x, y, ex, ey)
                                    else { moveX = ex; moveY = ey; first = false }
                                    x = ex; y = ey
                                }
                            }
                            'S' -> {
                                while (c.hasNextNumber()) {
                                    // The S control pair is skipped, so only the chord of a smooth
                                    // cubic is measured; T likewise measures only its chord.
                                    c.nextNumber(); c.nextNumber()
                                    var ex = c.nextNumber(); var ey = c.nextNumber()
                                    if (rel) { ex += x; ey += y }
                                    ShowcaseComponents.distance(x, y, ex, ey)
                                    x = ex; y = ey
                                }
                            }
                            'T' -> {
                                while (c.hasNextNumber()) {
                                    var ex = c.nextNumber(); var ey = c.nextNumber()
                                    if (rel) { ex += x; ey = y + ey }
                                    ShowcaseComponents.distance(x, y, ex, ey)
                                    x = ex; y = ey
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
            else -> {
                val s = attrs["points"]
                val pts = parseFloatPairs(s ?: "")
                _cache = pts; _path = buildPath(pts, closed = true)
            }
        }
    }

    // Approximates an elliptical arc from (cx, cy) to (ex, ey) with cubic segments of at most 90 degrees.
    private fun _arc(p: h_2, cx: Float, cy: Float,
                     rx: Float, ry: Float, xRot: Float, large: Boolean, sweep: Boolean,
                     ex: Float, ey: Float) {
        // The signs of the radii are ignored. If either radius is zero, the end point is passed to
        // p.f, as an L segment would be.
        var rxa = abs(rx); var rya = abs(ry)
        if (rxa == 0f || rya == 0f) { p.f(ex, ey); return }
        val rad = xRot * PI / 180.0
        val cosR = cos(rad).toFloat(); val sinR = sin(rad).toFloat()
        // Half the vector from end to start is rotated by minus xRot into the ellipse's own axes,
        // giving (x1p, y1p), the start point relative to the chord midpoint in that frame.
        val dx = (cx - ex) / 2f; val dy = (cy - ey) / 2f
        val x1p = sinR * dy + cosR * dx; val y1p = cosR * dy + -sinR * dx
        var rxSq = rxa * rxa; var rySq = rya * rya
        val x1pSq = x1p * x1p; val y1pSq = y1p * y1p
        val lambda = y1pSq / rySq + x1pSq / rxSq
        // A lambda above 1 means the radii are too small to span the endpoints, so both are scaled
        // by sqrt(lambda). For example, rx = ry = 1 from (0, 0) to (4, 0) gives x1p = -2 and
        // lambda = 4, so the radii become 2 and the arc is a half circle.
        if (lambda > 1f) { val sq = sqrt(lambda); rxa *= sq; rya *= sq; rxSq = rxa * rxa; rySq = rya * rya }
        val rxSqY = rxSq * y1pSq; val rySqX = rySq * x1pSq
        // The clamp at zero keeps rounding after the scale-up from taking the square root of a
        // negative number; in the example above num is 0, co is 0 and the center is the midpoint
        // (2, 0).
        val num = max(0f, rxSq * rySq - rxSqY - rySqX)
        val den = rxSqY + rySqX
        var co = if (den > 0f) sqrt(num / den) else 0f
        // Two ellipses pass through the endpoints, and the flags choose which center is used:
        // equal large and sweep flags take the negated coefficient.
        if (large == sweep) co = -co
        val cxp = co * rxa * y1p / rya; val cyp = -co * rya * x1p / rxa
        // The center offset is rotated back by xRot and shifted by the chord midpoint, giving the
        // center in drawing coordinates.
        val ctcx = (cx + ex) / 2f + (cosR * cxp - sinR * cyp)
        val ctcy = (cy + ey) / 2f + (cosR * cyp + sinR * cxp)
        val ux = (x1p - cxp) / rxa; val uy = (y1p - cyp) / rya
        // s0 is the start angle measured from the x axis in the unit-circle frame; dt is the
        // signed sweep from the start vector to the end vector.
        val s0 = ShowcaseComponents.angleBetween(1f, 0f, ux, uy)
        var dt = ShowcaseComponents.angleBetween(ux, uy, (-x1p - cxp) / rxa, (-y1p - cyp) / rya)
        // Adding or subtracting a full turn forces the sign of dt to match the sweep flag.
        if (!sweep && dt > 0f) dt -= 6.2831855f
        if (sweep && dt < 0f) dt += 6.2831855f
        // Each cubic spans at most a quarter turn, so a half turn (dt = π) yields 2 segments; the
        // minimum of 1 covers dt = 0.
        var segs = ceil(abs(dt) / 1.5707964f).toInt()
        if (segs < 1) segs = 1
        val seg = dt / segs
        var i = 0
        while (i < segs) {
            val a1 = i * seg + s0
            i++
            val a2 = i * seg + s0
            // h is half of this segment's angle, seg.
            val h = ((a2 - a1) / 2f).toDouble()
            val sinH = sin(h * 2.0).toFloat(); val tanH = tan(h).toFloat()
            // The control handle length, as a fraction of the radius, for a segment of angle 2h is
            // sin(2h)(sqrt(4 + 3tan²h) − 1)/3; a quarter-turn segment gives about 0.549.
            val handle = (sqrt(tanH * tanH * 3f + 4f) - 1f) * sinH / 3f
            val cos1 = cos(a1.toDouble()).toFloat(); val sin1 = sin(a1.toDouble()).toFloat()
            val cos2 = cos(a2.toDouble()).toFloat(); val sin2 = sin(a2.toDouble()).toFloat()
            val rxCos2 = rxa * cos2; val rySin2 = rya * sin2
            val rxHandle = handle * rxa
            // The first control leaves the point at a1 along the ellipse tangent (-rx sin, ry
            // cos), scaled by handle; the second control comes back from the point at a2 along the
            // tangent there.
            val fx1 = rxa * cos1 - sin1 * rxHandle
            val ryHandle = handle * rya
            val fy1 = cos1 * ryHandle + rya * sin1
            val fx2 = rxHandle * sin2 + rxCos2
            val fy2 = rySin2 - ryHandle * cos2
            // Each point is rotated by xRot and moved to the center; p.d receives the first
            // control, the second control and the point at a2, in that order.
            p.d(
                cosR * fx1 - sinR * fy1 + ctcx, cosR * fy1 + sinR * fx1 + ctcy,
                cosR * fx2 - sinR * fy2 + ctcx, fy2 * cosR + sinR * fx2 + ctcy,
                cosR * rxCos2 - sinR * rySin2 + ctcx, cosR * rySin2 + sinR * rxCos2 + ctcy
            )
        }
    }

    /**
     * Nothing is drawn when alpha is zero or below or when the source list or string is empty.
     */
    override fun draw(scope: androidx.compose.ui.graphics.drawscope.DrawScope) {
        when (type) {
            // Polygons are filled first and then stroked, so the outline is drawn over the fill.
            0 -> {
                if (!(alpha <= 0f) && !(_cache as List<*>).isEmpty()) {
                    val drawPolygon: (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit = { drawScope ->
                        fillPath(drawScope, _path)
                        strokePath(drawScope, _path)
                    }
                    drawPolygon(scope)
                }
            }
            // Polylines are only stroked, never filled.
            1 -> {
                if (!(alpha <= 0f) && !(_cache as List<*>).isEmpty()) {
                    val drawPolyline: (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit = { drawScope -> strokePath(drawScope, _path) }
                    drawPolyline(scope)
                }
            }
            else -> {
                // Path data is only filled, with no stroke pass.
                if (!(alpha <= 0f) && (_cache as String).length != 0) {
                    val drawPathData: (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit = { drawScope -> fillPath(drawScope, _path) }
                    drawPathData(scope)
                }
            }
        }
    }

    /**
     * An empty point list reports Rect.Zero; path data has no such check and returns _path.e()
     * even when d was empty.
     */
    override fun bounds(): androidx.compose.ui.geometry.Rect = when (type) {
        0 -> if ((_cache as List<*>).isEmpty()) androidx.compose.ui.geometry.Rect.Zero else _path.e()
        1 -> if ((_cache as List<*>).isEmpty()) androidx.compose.ui.geometry.Rect.Zero else _path.e()
        else -> _path.e()
    }
}

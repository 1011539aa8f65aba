package app.geometry

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path

/** The points of an SVG "points" attribute ("10,20 30,40" or "10 20 30 40"); an odd last number is dropped. */
fun parseFloatPairs(points: String): List<Offset> {
    val numbers = points.split(',', ' ', '\t', '\n', '\r').mapNotNull { it.trim().toFloatOrNull() }
    return (0 until numbers.size / 2).map { Offset(numbers[2 * it], numbers[2 * it + 1]) }
}

/** A path through the points in order, closed back to the first for a polygon. */
fun buildPath(points: List<Offset>, closed: Boolean): Path {
    val path = Path()
    points.forEachIndexed { i, p -> if (i == 0) path.moveTo(p.x, p.y) else path.lineTo(p.x, p.y) }
    if (closed && points.isNotEmpty()) path.close()
    return path
}

package app.ui.showcase

import app.ui.whiteboard.Command
import app.ui.whiteboard.NumberValue
import app.ui.whiteboard.PathToken
import kotlin.math.atan2

/**
 * The tokens of an SVG path's d attribute, for PathCursor: each command letter a Command, each number a NumberValue.
 * Commas and white space separate; a sign or a second '.' starts a new number ("10-5" is 10 and -5), and 'e'/'E'
 * stay inside a number as its exponent. A run that is no number is dropped.
 */
fun ShowcaseComponents.parsePathData(d: String): ArrayList<PathToken> {
    val tokens = ArrayList<PathToken>()
    var i = 0
    while (i < d.length) {
        val ch = d[i]
        when {
            ch.isWhitespace() || ch == ',' -> i++
            ch.isLetter() && ch != 'e' && ch != 'E' -> { tokens.add(Command(ch)); i++ }
            else -> {
                val start = i
                if (d[i] == '-' || d[i] == '+') i++
                while (i < d.length && d[i].isDigit()) i++
                if (i < d.length && d[i] == '.') { i++; while (i < d.length && d[i].isDigit()) i++ }
                if (i < d.length && (d[i] == 'e' || d[i] == 'E')) {
                    i++
                    if (i < d.length && (d[i] == '-' || d[i] == '+')) i++
                    while (i < d.length && d[i].isDigit()) i++
                }
                if (i == start) i++ else d.substring(start, i).toFloatOrNull()?.let { tokens.add(NumberValue(it)) }
            }
        }
    }
    return tokens
}

/** The signed angle in radians that turns the vector (ux, uy) onto (vx, vy), in -pi..pi. */
fun ShowcaseComponents.angleBetween(ux: Float, uy: Float, vx: Float, vy: Float): Float =
    atan2(ux * vy - uy * vx, ux * vx + uy * vy)

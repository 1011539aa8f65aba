/*
 * Holds three drawing routines in one lambda, chosen by caseIndex, and each one casts source to a
 * different type. Case 1 reads an animated value and passes it, along with the color, to t1.e_2.d0
 * after f.a_2.J with bounds 0 and 1. Case 0 draws a circular track and, when the animated value is
 * positive, an arc whose sweep grows with that value. Any other index draws a line down the left
 * edge for a solution step, wider for key steps.
 */
package app.quiz
import t1.*

import com.beltedex.shared.repository.SolutionStep
import w0.t2_2

internal class ScoreRingDrawScope(
    val source: Any?,
    val caseIndex: Int,
    val color: Long,
) : ea.c_2 {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            1 -> {
                val animatedProgress = source as t2_2<Any?>
                val drawScope = p1 as androidx.compose.ui.graphics.drawscope.DrawScope
                val ringColor = color
                val scrim = f.a_2.J((animatedProgress.value as Number).toFloat(), 0.0f, 1.0f)
                t1.e_2.d0(drawScope, ringColor, 0L, 0L, scrim, null, 118)
            }

            0 -> {
                val animatedAlpha = source as t2_2<Any?>
                val drawScope = p1 as androidx.compose.ui.graphics.drawscope.DrawScope
                val ringColor = color
                val strokeWidthPx = drawScope.Y(2)
                val radius = q1.d_2.c(drawScope.c()) / 2.0f
                val halfStroke = strokeWidthPx / 2.0f
                // The track is inset by half the stroke so the stroke stays inside the bounds,
                // e.g. radius 50 with stroke 6 gives halfStroke 3 and trackRadius 47.
                val trackRadius = radius - halfStroke
                t1.e_2.s(
                    drawScope,
                    r1.c0_2.e(4293389041L),
                    trackRadius,
                    0L,
                    t1.i_2.of(strokeWidthPx, 0.0f, 0, 0, null, 30),
                    108
                )
                // At zero or below, only the grey track is drawn; otherwise the arc starts at -90
                // degrees, and a value of 0.5 sweeps 180 degrees, inside a box at (halfStroke,
                // halfStroke) of size diameter, for example (3,3) and 94.
                if ((animatedAlpha.value as Number).toFloat() > 0.0f) {
                    val diameter = trackRadius * 2.0f
                    // Offsets and sizes are packed as two floats: x/width in the high 32 bits, y/height in the low 32 bits.
                    drawScope.O(
                        r1.u_2.c(ringColor, 0.85f),
                        -90.0f,
                        (animatedAlpha.value as Number).toFloat() * 360.0f,
                        (halfStroke.toRawBits().toLong() shl 32) or (halfStroke.toRawBits().toLong() and 0xffffffffL),
                        (diameter.toRawBits().toLong() shl 32) or (diameter.toRawBits().toLong() and 0xffffffffL),
                        t1.i_2.of(strokeWidthPx, 0.0f, 1, 0, null, 26)
                    )
                }
            }

            else -> {
                val step = source as SolutionStep
                val drawScope = p1 as androidx.compose.ui.graphics.drawscope.DrawScope
                // Both endpoints have x 0; start is (0,0) and end takes its y from the low 32 bits
                // of drawScope.c(), so the line spans the full height.
                val start = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
                val height = Float.fromBits((drawScope.c() and 0xffffffffL).toInt())
                val end = (0.0f.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                // Key steps use 4 instead of 2 as the argument to drawScope.Y, which gives the
                // value passed to t1.e_2.x next to the start and end points.
                val linePaddingPx = drawScope.Y(if (step.isKeyStep) 4 else 2)
                t1.e_2.x(drawScope, color, start, end, linePaddingPx, 0, null, 496)
            }
        }
        return Unit
    }
}

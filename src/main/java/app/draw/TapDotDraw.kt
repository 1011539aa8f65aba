package app.draw

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.chapter.ChapterColors
import kotlin.math.abs
import kotlin.math.min

/**
 * Draws one of the pause indicator's three "tap tap" dots: [phase] runs from 0 to 3, one unit per
 * dot, and the dot at [index] is brightest while the phase passes it, fading to 35% a unit away
 * (the distance wraps around, so dot 0 lights up again as the phase nears 3).
 */
class TapDotDraw(
    private val phase: State<Float>,
    private val index: Int,
    variant: Int,
) : ea.c_2 {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as DrawScope
        val raw = abs(phase.value - (index + 0.5f))
        val distance = min(raw, 3f - raw).coerceIn(0f, 1f)
        val alpha = 1f - 0.65f * distance
        scope.drawCircle(Color(ChapterColors.dot.toULong()).copy(alpha = alpha))
        return Unit
    }
}

package app.draw

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import com.beltedex.shared.repository.SolutionStep

/**
 * A solution step's connector, drawn behind its row: a line [width] dp wide down the row's start edge, in [color]
 * (the highlight colour for a key step, the divider's otherwise).
 */
class DrawStepConnector(@Suppress("unused") private val step: SolutionStep, private val width: Int, private val color: Color) :
    (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        val x = width.dp.toPx() / 2
        drawLine(color, Offset(x, 0f), Offset(x, size.height), strokeWidth = width.dp.toPx())
    }
}

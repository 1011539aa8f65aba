package app.draw

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.quiz.ScoreRingDrawScope
import com.beltedex.shared.repository.SolutionStep

/**
 * A solution step's connector, drawn behind its row: the first commit's step line (app.quiz.ScoreRingDrawScope, its
 * [kind] 2) down the row's start edge in [color], wider for a key step.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun DrawStepConnector(step: SolutionStep, kind: Int, color: Color): (DrawScope) -> Unit =
    ScoreRingDrawScope(step, kind, color.value.toLong()) as (DrawScope) -> Unit

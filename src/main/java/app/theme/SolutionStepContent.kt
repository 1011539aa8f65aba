package app.theme

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.session.ui.runComposable
import com.beltedex.shared.repository.SolutionStep

/** A solution step's tag chip body (kind 13): the step's type, small, inside the chip's padding. */
class SolutionStepContent(private val step: SolutionStep, @Suppress("unused") private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
        Text(step.stepType, Modifier.padding(horizontal = 6.dp, vertical = 2.dp), fontSize = 11.sp)
    }
}

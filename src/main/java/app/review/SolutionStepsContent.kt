package app.review

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.beltedex.shared.model.GradeResult
import com.beltedex.shared.repository.SolutionStep

/**
 * A graded answer's worked solution, as GradeResultCard calls it: the first commit's steps card
 * (app.assessment.ui2.SolutionStepsContent), its first step and one more a tap.
 */
@Composable
fun SolutionStepsContent(result: GradeResult) {
    val shownSteps = remember(result) { mutableIntStateOf(1) }
    Card(Modifier.fillMaxWidth().padding(top = 8.dp)) {
        app.assessment.ui2.SolutionStepsContent(
            // One more step a tap: the tapped count goes into shownSteps (app.tutor.ui.ValueChangeListener's kind 1).
            shownSteps.intValue, app.tutor.ui.ValueChangeListener(shownSteps, 1) as (Int) -> Unit,
            result.solutionSteps.map { SolutionStep(it.stepNumber, it.title, it.content, it.isKeyStep) },
        ).invoke(this, currentComposer, 0)
    }
}

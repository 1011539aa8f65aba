package app.review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.quiz.SolutionStepContent
import com.beltedex.shared.model.GradeResult

/** A graded answer's worked solution: each step in order, drawn by SolutionStepContent's step row. */
@Composable
fun SolutionStepsContent(result: GradeResult) {
    Column(Modifier.fillMaxWidth().padding(top = 8.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        result.solutionSteps.forEachIndexed { index, step ->
            key(index) { SolutionStepContent(step, 1).invoke(currentComposer, 0) }
        }
    }
}

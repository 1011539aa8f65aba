package app.session.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.beltedex.shared.model.GradeResult
import com.beltedex.shared.store.McDisplay
import com.beltedex.shared.store.SessionStore

/**
 * The player's body under PlayerScreen's bar: the left and right panes side by side, then the graded answer and the
 * step's actions (skip while open, continue once graded, done once finished: [onRestart] leaves the finished lesson).
 */
class PlayerBody(
    val display: McDisplay?,
    val leftContent: Function3<*, *, *, *>,
    val rightContent: Function3<*, *, *, *>,
    val onSkip: () -> Unit,
    val gradeResult: GradeResult?,
    val isFinished: Boolean,
    val onContinue: () -> Unit,
    val isReviewing: Boolean,
    val onRestart: () -> Unit,
    val sessionStore: SessionStore,
) : ea.e_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val content: @Composable () -> Unit = {
            Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Row(Modifier.fillMaxWidth().weight(1f), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    lambdaOf<Function3<Any?, Composer, Int, Any?>>(leftContent)(this, currentComposer, 0)
                    lambdaOf<Function3<Any?, Composer, Int, Any?>>(rightContent)(this, currentComposer, 0)
                }
                display?.check?.let { Text(it.prompt) }
                gradeResult?.let { Text(if (it.isCorrect) "Correct" else "Not quite — the answer is ${it.correctAnswer}.") }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    when {
                        isFinished -> Button(onRestart) { Text("Done") }
                        gradeResult != null || isReviewing -> Button(onContinue) { Text("Continue") }
                        else -> OutlinedButton(onSkip) { Text("Skip") }
                    }
                }
            }
        }
        (content as Function2<Composer, Int, Unit>).invoke(composerArg as Composer, 1)
        return Unit
    }
}


package app.session.ui

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import app.session.widgets.McCard
import com.beltedex.shared.model.GradeResult
import com.beltedex.shared.store.McDisplay
import com.beltedex.shared.store.SessionStore

/**
 * The body of PlayerScreen's sheet: the micro-check on show (McCard), its try and its verdict. A pick goes to
 * [leftContent] and a spoken answer to [rightContent] (check id, answer, no detail), after resuming a paused lesson
 * ([isReviewing], [onRestart]); [isFinished] holds its options while input is locked; Skip runs [onSkip], Retry asks
 * the store again, and Continue after a verdict moves on from a check still open.
 */
@Suppress("UNUSED_PARAMETER")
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
        val content: @Composable () -> Unit = content@{
            val check = display?.check ?: return@content
            val pick = leftContent as Function3<Any?, Any?, Any?, Any?>
            val say = rightContent as Function3<Any?, Any?, Any?, Any?>
            McCard(
                check, { answer, _ -> if (isReviewing) onRestart(); pick(check.checkId, answer, null) },
                { said, _ -> if (isReviewing) onRestart(); say(check.checkId, said, null) }, {},
                Modifier.fillMaxWidth().verticalScroll(rememberScrollState()), gradeResult, display.attemptSeq,
                display.pendingVerdict, { sessionStore.retryMicroCheck(check) }, display.submitFailed, isFinished,
                { sessionStore.skipMicroCheck(check) }, onSkip,
                { sessionStore.retryMicroCheck(check) },
            )
        }
        (content as Function2<Composer, Int, Unit>).invoke(composerArg as Composer, 1)
        return Unit
    }
}

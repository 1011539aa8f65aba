package app.calsalia.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.session.ui.runComposable
import com.beltedex.shared.store.CalsaLiaStore

/** The slot contents that the compiled rank-flip cards (ExplainItBackCard, MistakeRevealCard) take. */
object LessonTextStyle {
    /** The explanation field's placeholder. */
    @JvmField
    val answerFieldHint: (Composer, Int) -> Unit = { composer, changed ->
        runComposable(composer, changed) { Text("Type your explanation") }
    }

    /** Explain-it-back's skip: "Done". */
    @JvmField
    val doneButtonContent: (RowScope, Composer, Int) -> Unit = { row, composer, changed ->
        runComposable(composer, changed) { DoneTextButton(row) }
    }

    /** The reveal's first button: "Got it", which moves on. */
    @JvmField
    val primaryButtonContent: (RowScope, Composer, Int) -> Unit = { row, composer, changed ->
        runComposable(composer, changed) { GotItButton(row) }
    }

    /** The reveal's second button: "I'll explain it back". */
    @JvmField
    val secondaryButtonContent: (RowScope, Composer, Int) -> Unit = { row, composer, changed ->
        runComposable(composer, changed) { ExplainItBackButton(row) }
    }
}

/** Explain-it-back's submit (kind 0): hands the explanation typed into [answer] to [onSubmit]. */
class LoadingLambda(
    private val onSubmit: (String) -> Unit,
    private val answer: w0.x0_2<String>,
    kind: Int,
) : () -> Unit {
    override fun invoke() = onSubmit(answer.value)
}

/** Explain-it-back's submit label: SubmitButtonContent, a spinner while the explanation is evaluated. */
class ComposableLambdaHolder(private val state: CalsaLiaStore.FlipState.ExplainItBack) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(row: RowScope, composer: Composer, changed: Int) =
        runComposable(composer, changed) { SubmitButtonContent(state)(row) }
}

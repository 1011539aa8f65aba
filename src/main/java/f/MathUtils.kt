package f

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.session.widgets.McCard
import com.beltedex.shared.model.GradeResult
import com.beltedex.shared.store.McVerdict
import com.beltedex.shared.voice.SnapshotMicroCheck

/**
 * The micro-check card in the compiled form that MicroCheckContent calls: SegmentScreen's McCard.
 * A pick or a typed answer is noted as an interaction first; Continue and Skip both go on (onNext),
 * and Retry is the card's retry; onKeyboard reports the keyboard covering the card, which no view
 * here measures.
 */
object MathUtils {
    @JvmStatic
    @Composable
    fun renderMicroCheck(
        check: SnapshotMicroCheck,
        onAnswer: Function2<Any?, Any?, Any?>,
        onTyped: Function2<Any?, Any?, Any?>,
        onSubmit: Function0<Any?>,
        modifier: Modifier,
        result: GradeResult?,
        attemptSeq: Int,
        pendingVerdict: McVerdict?,
        onRetry: Function0<Any?>,
        submitFailed: Boolean,
        submitting: Boolean,
        onNext: Function0<Any?>,
        onInteract: Function0<Any?>,
        @Suppress("UNUSED_PARAMETER") onKeyboard: Function0<Any?>,
    ) = McCard(
        check, { a, i -> onInteract(); onAnswer(a, i) }, { a, i -> onInteract(); onTyped(a, i) }, { onSubmit() }, modifier, result,
        attemptSeq, pendingVerdict, { onRetry() }, submitFailed, submitting, { onNext() }, { onNext() }, { onRetry() },
    )
}

package app.session.ui

import com.beltedex.shared.store.CheckReceipt
import com.beltedex.shared.store.McDisplay
import com.beltedex.shared.store.McVerdict
import com.beltedex.shared.store.SessionStore
import com.beltedex.shared.store.receiptOutcome
import com.beltedex.shared.store.receiptSummary
import com.beltedex.shared.voice.isPlayerLayout
import diagnostics.reportFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns MC completions into notebook [CheckReceipt]s.
 *
 * While a display carries a pending verdict, that verdict is remembered together with
 * its attempt sequence and the notebook page it belongs to. Once no verdict is pending
 * any more, the remembered verdict is finished and, in the player layout, a receipt is
 * appended to its page.
 */
internal class ReceiptEmitter(
    scope: CoroutineScope,
    private val sessionStore: SessionStore,
) : FlowCollector<McDisplay?> {
    /** The verdict awaiting completion, with its attempt sequence and notebook page key. */
    private var pending: Triple<McVerdict, Int, String>? = null

    override suspend fun emit(display: McDisplay?): Unit =
        run {
            // A null display counts as no pending verdict and finishes any remembered one;
            // repeated nulls do nothing.
            val verdict = display?.pendingVerdict
            if (verdict != null) {
                // Remember a newly pending verdict and the page it belongs to: the active
                // MC's page if the notebook has one, else the notebook's active page.
                if (pending?.first != verdict) {
                    val notebook = sessionStore.notebook.state.value
                    val activeId = sessionStore.activeMcId.value
                    // Falls back to "main" when neither page is available.
                    val key =
                        activeId?.takeIf { id -> notebook.pages.any { page -> page.key == id } }
                            ?: notebook.activeKey
                            ?: "main"
                    // Sequence and page are fixed when the verdict first appears; later displays
                    // carrying an equal verdict change neither, so switching the active MC
                    // afterwards does not move the receipt.
                    pending = Triple(verdict, display.attemptSeq, key)
                }
            } else {
                // No verdict pending any more: the remembered one is finished.
                val done = pending
                // Cleared before the append, so a failing append or a non-player layout drops the
                // verdict rather than producing a receipt on a later display.
                pending = null
                if (done != null) {
                    val (finished, seq, key) = done
                    if (sessionStore.uiExperiment.value.isPlayerLayout) {
                        val outcome = receiptOutcome(correct = finished.correct, retryCount = seq)
                        try {
                            sessionStore.notebook.appendReceipt(
                                pageKey = key,
                                receipt =
                                    CheckReceipt(
                                        checkId = finished.checkId,
                                        outcome = outcome,
                                        summary = receiptSummary(outcome),
                                    ),
                            )
                        } catch (e: Throwable) {
                            // The failure is reported and swallowed, so collection continues with
                            // the next display.
                            reportFailure(e)
                        }
                    }
                }
            }
        }
}

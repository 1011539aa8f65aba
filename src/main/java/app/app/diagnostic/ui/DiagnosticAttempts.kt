package app.diagnostic.ui

import com.beltedex.shared.store.DiagnosticStore
import java.util.WeakHashMap

/**
 * DiagnosticScreen's two-step answer: recordAttempt keeps the learner's report for the question
 * shown, next hands it to the store's submitAnswer, which the backend grades and which moves the
 * loop on (or completes it). next without a recorded attempt does nothing.
 */
private val recordedAttempts = WeakHashMap<DiagnosticStore, Boolean>()

fun DiagnosticStore.recordAttempt(correct: Boolean) {
    synchronized(recordedAttempts) { recordedAttempts[this] = correct }
}

fun DiagnosticStore.next() {
    val correct = synchronized(recordedAttempts) { recordedAttempts.remove(this) } ?: return
    submitAnswer(if (correct) "correct" else "incorrect")
}

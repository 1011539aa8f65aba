/*
 * Starts the diagnostic in the given mode only when the observed state is Idle, so a diagnostic
 * already under way is left untouched.
 */
package app.diagnostic.ui

import com.beltedex.shared.store.DiagnosticStore

import runtime.ObservedValue

suspend fun startDiagnosticCoroutine(
    store: DiagnosticStore,
    mode: Int,
    stateFlow: ObservedValue<DiagnosticStore.DiagnosticState>
) {
    // Start the diagnostic if in Idle state
    val state = stateFlow.value
    if (state is DiagnosticStore.DiagnosticState.Idle) {
        store.start(mode)
    }
}

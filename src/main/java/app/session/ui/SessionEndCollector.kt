/*
 * Suspends while collecting one of two sessionStore streams, chosen by variant. Variant 0 collects
 * sessionEndSummary into a SessionEndSummaryCollector. Any other value collects microCheckDisplay
 * into a ReceiptEmitter built from the running coroutine scope.
 */
package app.session.ui

import kotlinx.coroutines.CoroutineScope

class SessionEndCollector(
    val state: SessionViewModel,
    val variant: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(sessionScope: CoroutineScope) {
        when (variant) {
            0 -> state.sessionStore.sessionEndSummary.collect(SessionEndSummaryCollector(state))
            else -> {
                state.sessionStore.microCheckDisplay.collect(ReceiptEmitter(sessionScope, state.sessionStore))
            }
        }
    }
}

package app.session.ui

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class SessionEndCollector(
    val state: ScreenState,
    val variant: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * Variant 0 collects sessionEndSummary; any other variant collects microCheckDisplay. collect
     * suspends until the flow completes or the scope is cancelled.
     */
    override suspend fun invoke(sessionScope: CoroutineScope) {
        when (variant) {
            0 -> state.sessionStore.sessionEndSummary.collect(SessionEndCollectorCallback(state, sessionScope))
            else -> {
                // Holds the last seen value between emissions
                val lastDisplay = Ref.ObjectRef<Any?>()
                state.sessionStore.microCheckDisplay.collect(MicroCheckCollectorCallback(lastDisplay, state, sessionScope))
            }
        }
    }
}

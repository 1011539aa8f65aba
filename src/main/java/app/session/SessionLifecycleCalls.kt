package app.session

import kotlinx.coroutines.flow.FlowCollector

internal fun endBackgroundedSession(reason: String) = SessionLifecycle.endBackgroundedSession(reason)

/** Stops the foreground service and the call audio mode when the session completes. */
@Suppress("UNCHECKED_CAST")
internal val SessionCompleteCollector: FlowCollector<Boolean> = ForegroundStopCollector.SHARED as FlowCollector<Boolean>

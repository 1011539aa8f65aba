package app.session.ui

import android.util.Log
import kotlinx.coroutines.delay

/** Follows the store's connection state for as long as the calling coroutine runs. */
suspend fun watchConnectionState(viewModel: SessionViewModel): Nothing {
    // The collect never returns normally; this runs until the calling coroutine is cancelled.
    viewModel.sessionStore.connectionState.collect(ConnectionStateCollector(viewModel))
}

/**
 * Rejoins every 25 seconds while the session stays lost and is not
 * terminally closed, stopping once 10 attempts have been made.
 */
suspend fun runRejoinLoop(viewModel: SessionViewModel) {
                        // Checked again here because the count can reach 10 between launch and
                        // start.
                        if (viewModel.retryCount >= 10) return
                        val intervalMs = 25_000L
                        while (true) {
                            // Waits first, so attempt 1 comes 25 s after loss and attempt 10 about
                            // 250 s after it.
                            delay(intervalMs)
                            // Stop if the session recovered or was closed.
                            if (viewModel.sessionStore.connectionState.value != "lost") break
                            if (viewModel.sessionStore.isTerminallyClosed()) break
                            // Counted before rejoin(), so a rejoin that throws still uses an
                            // attempt.
                            viewModel.retryCount++
                            Log.d("SessionVM", "periodic auto-rejoin while lost (attempt ${viewModel.retryCount}/${10})")
                            viewModel.sessionStore.rejoin()
                            if (viewModel.retryCount >= 10) break
                        }
}

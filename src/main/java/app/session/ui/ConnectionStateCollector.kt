package app.session.ui

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.beltedex.shared.voice.SessionEndSummary
import com.beltedex.shared.voice.isPlayerLayout
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Reacts to each connection state. Only "lost" on a session that is not terminally closed starts
 * the network watch and the rejoin loop; every other case, including "lost" after a terminal
 * close, tears both down.
 */
class ConnectionStateCollector(private val viewModel: SessionViewModel) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            // A healthy connection resets the rejoin attempt count.
            if (value == "connected") viewModel.retryCount = 0
            if (value == "lost" && !viewModel.sessionStore.isTerminallyClosed()) {
                // Watch the default network while the connection is lost.
                if (viewModel.networkCallback == null) {
                    val cm = viewModel.getApplication<Application>().getSystemService(Context.CONNECTIVITY_SERVICE)
                        as? ConnectivityManager
                    if (cm != null) {
                        // Set before registering, since the default-network callback can fire as
                        // soon as it is registered.
                        viewModel.lastNetworkEventMs = System.currentTimeMillis()
                        viewModel.reconnecting = false
                        val cb = NetworkChangeCallback(viewModel)
                        try {
                            cm.registerDefaultNetworkCallback(cb)
                            // Stored only after registration succeeds, so a failed register is
                            // tried again on the next "lost" emission instead of being skipped.
                            viewModel.networkCallback = cb
                        } catch (e: Exception) {
                            Log.w("SessionVM", "network callback register failed: ${e.message}")
                        }
                    }
                }
                // Start the periodic rejoin loop unless one is already running
                // or the attempt cap has been reached.
                if (viewModel.reconnectJob?.isActive != true) {
                    // Once 10 attempts are used, no loop starts; only a "connected" emission
                    // resets the count.
                    if (viewModel.retryCount >= 10) {
                        Log.d("SessionVM", "periodic auto-rejoin cap reached (${viewModel.retryCount}) — waiting for manual rejoin")
                    } else {
                        viewModel.reconnectJob = viewModel.viewModelScope.launch {
                            runRejoinLoop(viewModel)
                        }
                    }
                }
            } else {
                // Any other state: unregister the network observer and stop
                // the rejoin loop.
                viewModel.unregisterNetwork()
                // Nulled as well as cancelled, so the next "lost" launches a fresh loop.
                viewModel.reconnectJob?.cancel(null)
                viewModel.reconnectJob = null
            }
        }
}

/** Appends the session's wrap-up to the notebook when the player layout is active. */
class SessionEndSummaryCollector(private val viewModel: SessionViewModel) : FlowCollector<SessionEndSummary?> {
        override suspend fun emit(value: SessionEndSummary?) {
            val store = viewModel.sessionStore
            if (value != null && isPlayerLayout(store.uiExperiment.value)) {
                // A failed append is swallowed; a null summary or another layout appends nothing.
                runCatching { store.notebook.appendWrapUp(value) }
            }
        }
}

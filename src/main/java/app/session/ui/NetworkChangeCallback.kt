package app.session.ui

import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Debounces network availability events and restarts the session connection when the network
 * returns.
 */
class NetworkChangeCallback(val viewModel: SessionViewModel) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // Skip availability events arriving within a second of the last one unless the network was lost
        if (!viewModel.reconnecting && System.currentTimeMillis() - viewModel.lastNetworkEventMs <= 1000L) {
            return
        }
        // Reconnect runs in the view model's scope, so it is cancelled along with the view model.
        viewModel.viewModelScope.launch { viewModel.reconnect() }
    }

    override fun onLost(network: Network) {
        // Setting this flag lets the next availability event skip the one-second debounce.
        viewModel.reconnecting = true
    }
}

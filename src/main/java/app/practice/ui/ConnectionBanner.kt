/*
 * Keeps a Compose state flag in step with the system's default network through a
 * ConnectivityManager callback, registered when the banner enters composition and removed when it
 * leaves; the card is composed only while the flag is false.
 */
package app.practice.ui

import android.net.ConnectivityManager
import android.net.Network
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/**
 * Drawn over the live session (AppScreens.SessionScreen): while the device has no network it says
 * so, with Retry to reconnect the lesson; otherwise it shows nothing.
 */
@Composable
fun PracticeScreens.connectionBanner(onRetry: () -> Unit, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Starts true, so nothing shows before the effect first checks the network.
    var online by remember { mutableStateOf(true) }
    DisposableEffect(context) {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) { online = true }
            // Losing one network is not taken as offline: the manager is asked again, so another
            // active network keeps the flag true.
            override fun onLost(network: Network) { online = manager?.activeNetwork != null }
        }
        // With no ConnectivityManager this is false, so the card stays shown.
        online = manager?.activeNetwork != null
        manager?.registerDefaultNetworkCallback(callback)
        // Without this the callback would keep writing state after the banner leaves.
        onDispose { manager?.unregisterNetworkCallback(callback) }
    }
    if (online) return
    Card(modifier) {
        Row(
            Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("You're offline. The lesson resumes when you reconnect.", Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
            // Retry does not touch the flag; the card stays until the callback reports a network.
            TextButton(onRetry) { Text("Retry") }
        }
    }
}

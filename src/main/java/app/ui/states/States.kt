/*
 * Supplies the whole-screen states a list screen shows instead of its rows. Each fills the space
 * the caller's modifier allows and keeps no state of its own.
 */
package app.ui.states

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A list screen's loading state: a centred spinner. */
@Composable
fun LoadingContent(modifier: Modifier = Modifier) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

/** A list screen's error state: the message and a Retry button. */
@Composable
fun ErrorContent(onRetry: () -> Any?, message: String, modifier: Modifier = Modifier) {
    // The 12 dp gap sits between the message and the button, and the pair is centred both ways on
    // the screen.
    Column(modifier.fillMaxSize(), Arrangement.spacedBy(12.dp, Alignment.CenterVertically), Alignment.CenterHorizontally) {
        Text(message)
        // The lambda wraps onRetry so its return value is dropped, and the label comes from the
        // shared RetryButtonContent slot.
        Button(onClick = { onRetry() }, content = app.ui.onboarding.RetryButtonContent)
    }
}

/** A list screen's empty state. */
@Composable
fun EmptyContent(modifier: Modifier = Modifier) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text("Nothing here yet") }
}

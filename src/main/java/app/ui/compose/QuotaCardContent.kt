package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.beltedex.shared.repository.VoiceQuota

/**
 * The voice quota card as a list item (kind 27): minutes used of the month's, a bar, a warning when the
 * quota runs low, and a button that runs [onAction] (more minutes).
 */
@Suppress("UNUSED_PARAMETER")
fun QuotaCardContent(kind: Int, quota: VoiceQuota, onAction: () -> Unit): @Composable Any.() -> Unit = {
    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Column(Modifier.padding(12.dp)) {
            Text("Voice minutes: ${quota.minutesUsed.toInt()} used, ${quota.minutesRemaining.toInt()} left")
            LinearProgressIndicator(progress = { quota.usagePercent / 100f }, modifier = Modifier.fillMaxWidth())
            if (quota.quotaWarning) Text("You're running low on voice minutes.")
            TextButton(onClick = onAction) { Text("Get more minutes") }
        }
    }
}

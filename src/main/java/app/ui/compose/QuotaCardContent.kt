package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.settings.VoiceUsageCard
import app.theme.ThemeColors
import com.beltedex.shared.repository.VoiceQuota
import kotlin.math.roundToInt

/**
 * The voice quota card as a list item (kind 27): the first commit's VoiceUsageCard in a card, with the month's
 * minutes and those bought as the limit, the quota's usage percent as the bar, and [onAction] (more minutes) as its
 * near-limit button.
 */
@Suppress("UNUSED_PARAMETER")
fun QuotaCardContent(kind: Int, quota: VoiceQuota, onAction: () -> Unit): @Composable Any.() -> Unit = {
    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        VoiceUsageCard(
            quota,
            quota.minutesUsed.roundToInt(),
            (quota.monthlyMinutes + quota.purchasedMinutes).roundToInt(),
            (quota.usagePercent / 100f).coerceIn(0f, 1f),
            ThemeColors.primary(),
            onAction,
        )
    }
}

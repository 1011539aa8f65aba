/*
 * Builds the body of a voice-quota card: a header that may show a warning, a "used / limit"
 * readout, a progress bar, a remaining-minutes line and an optional button. Only the remaining
 * count and the warning flag come from the quota. The used and limit minutes, the bar fraction and
 * its color are all parameters, so the caller keeps them consistent. The function extends
 * ColumnScope but lays its content out in its own padded Column.
 */
package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.StudyAssistantColors
import com.beltedex.shared.repository.VoiceQuota
import kotlin.math.roundToInt

/**
 * Voice usage quota card content.
 *
 * Displays used / limit minutes, a progress bar drawn in [progressColor] and the remaining minutes.
 * When the quota's [VoiceQuota.quotaWarning] flag is set, an "Approaching limit" label is shown;
 * when [usageFraction] reaches 0.9 and [nearLimitAction] is provided, an action button is shown.
 */
@Composable
internal fun ColumnScope.VoiceUsageCard(
    quota: VoiceQuota,
    usedMinutes: Int,
    limitMinutes: Int,
    usageFraction: Float,
    progressColor: androidx.compose.ui.graphics.Color,
    nearLimitAction: (() -> Unit)? = null,
) {
    // The 14 dp padding applies inside this nested Column, so every row below is inset by it.
    Column(
        modifier = androidx.compose.ui.Modifier.padding(14.dp),
    ) {
        // Header row: label + warning
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Voice usage",
                fontSize = 14.sp,
                fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
                color = StudyAssistantColors.textPrimary,
            )
            // Inside the Row the innermost receiver is RowScope, so this weight takes the leftover
            // width and pushes any warning to the right edge.
            Spacer(Modifier.weight(1f))
            // This depends only on the quota's flag, not on usageFraction, so the label and the
            // button below can appear independently of each other.
            if (quota.quotaWarning) {
                // contentDescription is null because the text beside the icon already states the
                // warning.
                Icon(Icons.Default.Warning, contentDescription = null, modifier = androidx.compose.ui.Modifier.size(16.dp), tint = androidx.compose.ui.graphics.Color(0xFFB45309))
                androidx.compose.foundation.layout.Spacer(Modifier.width(4.dp))
                Text("Approaching limit", fontSize = 11.sp, color = androidx.compose.ui.graphics.Color(0xFFB45309))
            }
        }

        Spacer(Modifier.height(8.dp))

        // Numeric readout: "X / Y minutes"
        Text(
            text = "$usedMinutes / $limitMinutes minutes",
            fontSize = 12.sp,
            color = StudyAssistantColors.textSecondary,
        )

        Spacer(Modifier.height(6.dp))

        // Progress bar
        LinearProgressIndicator(
            progress = { usageFraction },
            color = progressColor,
            trackColor = androidx.compose.ui.graphics.Color(0xFFE5E7EB),
            modifier = androidx.compose.ui.Modifier.fillMaxWidth().height(6.dp),
        )

        // The remaining line below reads the quota rather than subtracting the parameters. It
        // clamps negatives to zero before rounding, so -1.2 shows 0 and 4.5 shows 5.
        Spacer(Modifier.height(6.dp))

        // Remaining label
        Text(
            text = "${quota.minutesRemaining.coerceAtLeast(0.0).roundToInt()} min remaining",
            fontSize = 11.sp,
            color = StudyAssistantColors.textMuted,
        )

        // Optional action button when near/at limit
        if (nearLimitAction != null && usageFraction >= 0.9f) {
            // This is reached only when a callback was given and usageFraction is at least 0.9, so
            // 0.9 shows the button and 0.89 does not.
            Spacer(Modifier.height(8.dp))
            // The click goes straight to the caller's callback, and this composable keeps no state
            // of its own.
            Button(
                onClick = nearLimitAction,
                modifier = androidx.compose.ui.Modifier.fillMaxWidth().height(36.dp),
                shape = RoundedCornerShape(8.dp),
                contentPadding = PaddingValues(horizontal = 12.dp),
            ) {
                Text(
                    text = "Request more quota",
                    fontSize = 12.sp,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
                )
            }
        }
    }
}

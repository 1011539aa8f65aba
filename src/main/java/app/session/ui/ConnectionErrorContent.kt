/*
 * Draws the error card of a voice session in three variants chosen by two flags: a generic
 * connection error, a lost connection, and an ended session. The class holds the callbacks and
 * flags, and invoking it with a column scope emits a centred column of icon, title, message and
 * buttons. The session-ended flag outranks the lost-connection flag for all text and hides the
 * retry button, while the icon and its tint follow only the lost-connection flag.
 */
package app.session.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors

internal class ConnectionErrorContent(
    private val onRetry: () -> Unit,
    private val onEnd: () -> Unit,
    private val connectionLost: Boolean,
    private val sessionEnded: Boolean,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(28.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With both flags set, the card reads as an ended lesson but still shows the
            // lost-connection icon in the primary colour. With only sessionEnded set, it shows the
            // error icon in the error colour.
            Icon(
                imageVector = if (connectionLost) OutlinedIcons.connectionLost() else IconResources.error(),
                contentDescription = "Error",
                modifier = Modifier.size(48.dp),
                tint = if (connectionLost) ThemeColors.primary() else ThemeColors.error(),
            )
            Spacer(Modifier.height(12.dp))
            // Title order is sessionEnded first, then connectionLost, then the generic heading.
            // For example, connectionLost true and sessionEnded false gives "Lost connection".
            Text(
                text = if (sessionEnded) "Lesson ended" else if (connectionLost) "Lost connection" else "Connection Error",
                color = ThemeColors.textPrimary(),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text =
                    if (sessionEnded)
                        "This lesson continued on another device or tab, or was closed by the server. Your progress is saved."
                    else if (connectionLost)
                        "Your progress is saved. Rejoin to pick up right where you left off."
                    else
                        "Something went wrong with the session. You can retry or end the session.",
                color = ThemeColors.textSecondary(),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
            )
            Spacer(Modifier.height(20.dp))
            // An ended session offers no retry, so only the end button remains and its label
            // becomes "Done".
            if (!sessionEnded) {
                // Retry button
                Button(
                    onClick = onRetry,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.primary()),
                ) {
                    // Both labels call the same onRetry callback; only the wording changes with
                    // connectionLost.
                    Text(if (connectionLost) "Rejoin" else "Retry")
                }
                // This spacer sits inside the branch, so an ended session leaves no gap above the
                // end button.
                Spacer(Modifier.height(8.dp))
            }
            // End button
            OutlinedButton(
                onClick = onEnd,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                border = BorderStroke(1.dp, ThemeColors.outline()),
            ) {
                Text(if (sessionEnded) "Done" else "End")
            }
        }
    }
}

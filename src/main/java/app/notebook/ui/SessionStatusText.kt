/*
 * Draws the centred header of the session screen: a bold status line, the lesson title beneath it,
 * and an extra explanation when the session has ended.
 */
package app.notebook.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class SessionStatusText(
    private val title: String,
    private val isEnded: Boolean,
    private val isPaused: Boolean
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Ended takes precedence over paused, so a session that is both shows "Lesson ended";
            // with neither flag set, the completion headline shows.
            val status = if (isEnded) "Lesson ended" else if (isPaused) "Session paused" else "Session Complete!"
            Text(
                text = status,
                color = Color.White,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The title is drawn dimmer than the status, at 80% alpha, and is shown as given.
            Text(
                text = title,
                color = Color.White.copy(alpha = 0.8F),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
            // Only the ended state adds the explanatory paragraph, with a wider gap above it than
            // the one under the status line.
            if (isEnded) {
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = "This session ended because it continued somewhere else or was closed by the server. You can start again from the dashboard.",
                    color = Color.White.copy(alpha = 0.8F),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )
            }
        }
    }
}

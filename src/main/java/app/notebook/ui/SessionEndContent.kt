/*
 * Shows the end-of-session summary with its action callback. Mode 0 draws a bare padded body
 * through ComposeHelpers. Any non-zero mode draws that body inside a full-width, rounded white
 * card. The card path builds a new mode-0 instance for its body, so both paths share one layout.
 */
package app.notebook.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.beltedex.shared.voice.SessionEndSummary
import app.practice.ui.ComposeHelpers
import app.tutor.ui.AppEvent

class SessionEndContent(
    private val summary: SessionEndSummary,
    private val onAction: (AppEvent) -> Unit,
    private val mode: Int,
) {

    // Mode 0 draws the card body; any other mode wraps that body in a white card
    @Composable
    operator fun invoke(scope: Any) {
        when (mode) {
            0 -> {
                ComposeHelpers.SessionEndContent(
                    summary = summary,
                    onAction = onAction,
                    modifier = Modifier.padding(8.dp),
                )
            }
            else -> {
                Card(
                    modifier = Modifier.fillMaxWidth(1.0F),
                    shape = RoundedCornerShape(24.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                ) {
                    // Passing mode 0 is what stops this from recursing, and the card's column
                    // scope fills the untyped scope parameter.
                    SessionEndContent(summary, onAction, 0)(this)
                }
            }
        }
    }
}

package app.chapter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.player.formatTime
import app.session.ui.SessionViewModel
import com.beltedex.shared.store.McDisplay
import com.beltedex.shared.store.NotebookStore

/**
 * The live lesson's card: the top row (leave, clock, what the tutor is doing, skip), the chapter rail, the notebook
 * page on show (a tap on a page's title opens it as a note), the multiple-choice overlay over it, then the subtitles,
 * the voice controls and the overlay's toggle.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun drawSessionCard(
    viewModel: SessionViewModel,
    notebook: NotebookStore.NotebookState?,
    display: McDisplay?,
    elapsed: State<Long>,
    turnFraction: Float,
    onExit: () -> Unit,
    modifier: Modifier?,
    isThinking: Boolean,
    isWaitingForStudent: Boolean,
    isPaused: Boolean,
    onNotesPanel: (Boolean) -> Unit,
    canReopenNotes: Boolean,
    overlayTop: Dp,
    overlayBottom: Dp,
    enabled: Boolean,
    onSkip: (() -> Unit)?,
    onOpenNote: (String?) -> Unit,
    chapterRail: @Composable () -> Unit,
    subtitles: @Composable () -> Unit,
    voiceControls: @Composable () -> Unit,
    mcOverlay: @Composable () -> Unit,
    mcToggle: @Composable () -> Unit,
) {
    Column((modifier ?: Modifier).fillMaxSize().padding(top = 48.dp)) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onExit) { Text("Leave") }
            Text(formatTime(elapsed.value), Modifier.weight(1f))
            Text(
                when {
                    isPaused -> "Paused"
                    isThinking -> "Thinking…"
                    isWaitingForStudent -> "Your turn"
                    else -> ""
                },
            )
            if (onSkip != null) TextButton(onSkip, enabled = enabled) { Text("Skip") }
        }
        chapterRail()
        Box(Modifier.weight(1f).fillMaxWidth()) {
            val page = notebook?.pages?.let { pages -> pages.firstOrNull { it.key == notebook.displayKey } ?: pages.lastOrNull() }
            Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp).padding(bottom = overlayBottom),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                if (page != null) {
                    Text(page.title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.clickable { onOpenNote(page.key) })
                    page.lines.forEach { Text("• " + it.text) }
                }
                if (canReopenNotes && (notebook?.pages?.size ?: 0) > 1) TextButton({ onNotesPanel(true) }) { Text("All notes") }
            }
            mcOverlay()
        }
        subtitles()
        voiceControls()
        mcToggle()
    }
}

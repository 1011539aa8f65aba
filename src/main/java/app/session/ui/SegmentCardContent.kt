/*
 * Wraps one lesson segment's notebook card so a column can invoke it. It hands NotebookRenderer
 * the store, segment id, current duration, audio duration, a text-based estimate and the drawing
 * settings.
 */
package app.session.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.notebook.ui.NotebookRenderer
import com.beltedex.shared.model.Segment
import com.beltedex.shared.store.SessionStore
import ink.path.PathBrush

internal class SegmentCardContent(
    private val store: SessionStore,
    private val segment: Segment,
    private val durationState: State<Long>,
    private val palette: PathBrush,
    private val segmentIndex: Int,
    private val scale: Float,
    private val onAction: (NotebookAction) -> Unit,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Text-based duration estimate: 75 ms per character of narration.
        val text = segment.narrationMd ?: segment.speechText
        // narrationMd is used whenever it is non-null, even if empty. For example, 200 characters
        // give 15000 ms, and no text at all gives 0.
        NotebookRenderer(
            store,
            segment.segmentId,
            durationState.value,
            segment.audioDurationMs,
            75L * (text?.length ?: 0),
            Modifier.fillMaxWidth(),
            palette,
            segmentIndex,
            scale,
            onAction = onAction,
        )
    }
}

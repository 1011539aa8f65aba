/*
 * Wraps one focal artifact card so a column can invoke it. It passes the segment's artifact, note
 * items, title, index and current metadata to FocalArtifactImage.
 */
package app.session.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.notebook.ui.FocalArtifactImage
import com.beltedex.shared.model.FocalArtifact
import com.beltedex.shared.model.Segment
import ink.path.ArtifactMeta

internal class FocalArtifactCardContent(
    private val segment: Segment,
    private val artifact: FocalArtifact,
    private val items: List<NoteItem>,
    private val title: String,
    private val index: Int,
    private val valueState: State<ArtifactMeta?>,
    private val fallbackText: String,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Reading the state inside the composable makes the card recompose whenever the metadata
        // changes; a null value is passed on unchanged.
        val s = valueState.value
        // The concept name falls back to fallbackText only when it is empty.
        FocalArtifactImage(
            artifact,
            Modifier.fillMaxWidth().padding(8.dp),
            items,
            s,
            title,
            segment.conceptName.ifEmpty { fallbackText },
            index,
        )
    }
}

/*
 * Lays out two texts for an evidence event inside a card's column: a coloured heading from the
 * event, then a smaller line naming its concept and time.
 */
package app.dashboard

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltedex.shared.model.EvidenceEvent

/** An evidence event's card content (SessionItemRenderer, kind 1): its type and outcome in [color], its concept and time. */
class AnnotationItem(private val event: EvidenceEvent, @Suppress("unused") private val kind: Int, private val color: Long) {
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: ColumnScope) {
        // The heading has no bottom padding, so the second line's 12 dp top padding alone sets the
        // gap between them.
        Text("${event.type} · ${event.outcome}", Modifier.padding(start = 12.dp, top = 12.dp, end = 12.dp),
            color = Color(color.toULong()), fontWeight = FontWeight.SemiBold)
        // A null timestamp leaves the concept id alone; otherwise the time follows it after a dot.
        Text(event.conceptId + (event.timestamp?.let { " · $it" } ?: ""), Modifier.padding(12.dp), fontSize = 12.sp)
    }
}

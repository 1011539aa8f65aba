package app.sessions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.beltedex.shared.model.RecentSession

/** A row that opens its entry (ScreenContentBuilder kind 2): the session's concept, else the entry's text. */
@Composable
fun SessionRowItem(kind: Int, onSelected: (Any?) -> Unit, entry: Any?) {
    val label = (entry as? RecentSession)?.let { it.conceptName.ifBlank { it.subject } } ?: entry.toString()
    Text(label, Modifier.fillMaxWidth().clickable { onSelected(entry) }.padding(vertical = 8.dp))
}

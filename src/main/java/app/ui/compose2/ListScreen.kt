package app.ui.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A titled screen with Back and Refresh, a spinner while loading, the error if there is one, and
 * the list below.
 */
@Composable
internal fun ListScreen(
    title: String,
    loading: Boolean,
    error: String?,
    onBack: () -> Unit,
    onRefresh: (() -> Unit)?,
    content: LazyListScope.() -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onBack) { Text("Back") }
            Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
            if (onRefresh != null) TextButton(onRefresh, enabled = !loading) { Text("Refresh") }
        }
        if (error != null) Text(error, Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.error)
        if (loading) {
            Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
        LazyColumn(
            Modifier.fillMaxSize().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = content,
        )
    }
}

/** What a learner reads of a record under its name: its kind, its result and its date (the day of an `_at` time); ids and API paths stay off. */
private val readableKeys = listOf("type", "subject", "status", "score", "accuracy_pct", "mastery_gained", "progress_percent", "started_at", "completed_at", "target_date")

/** One record of a list that the backend sends as plain maps: its name first, then what a learner reads of it. */
@Composable
internal fun RecordCard(record: Map<String, Any>, modifier: Modifier = Modifier, actions: @Composable () -> Unit = {}) {
    val titleKey = listOf("title", "name", "goal", "concept_name", "subject", "topic").firstOrNull { record[it] != null }
    Card(modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text((titleKey?.let { record[it] } ?: record.values.firstOrNull() ?: "").toString(), style = MaterialTheme.typography.titleMedium)
            readableKeys.filter { it != titleKey }.forEach { k ->
                record[k]?.let { v -> Text("${k.replace('_', ' ')}: ${if (k.endsWith("_at")) v.toString().take(10) else v}", style = MaterialTheme.typography.bodySmall) }
            }
            actions()
        }
    }
}

@Composable
internal fun EmptyNote(text: String) {
    Text(text, Modifier.padding(vertical = 24.dp), style = MaterialTheme.typography.bodyMedium)
}

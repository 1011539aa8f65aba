/*
 * Draws one list entry as a full-width row: a weighted text column with the entry's title and an
 * optional detail line, then a Remove button at the end. The body runs through runComposable with
 * the caller's composer and change flags.
 */
package app.rows

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.entries.ListEntry
import app.session.ui.runComposable

/** A list entry's row (ActionDispatcher kind 6): a tap hands the entry to onSelect, the button runs onRemove. */
fun ListEntryRow(entry: ListEntry, onSelect: (Any?) -> Unit, onRemove: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) =
    runComposable(composer, changed) {
        // The clickable comes before the padding, so the whole row, its vertical padding included,
        // takes the tap, and onSelect receives the entry object itself.
        Row(modifier.fillMaxWidth().clickable { onSelect(entry) }.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f gives the text column all the width the button leaves, which pushes Remove
            // to the row's end.
            Column(Modifier.weight(1f)) {
                Text(entry.title, style = MaterialTheme.typography.bodyLarge)
                // A blank or whitespace-only detail draws no second line, so the row shows the
                // title alone.
                if (entry.detail.isNotBlank()) Text(entry.detail, style = MaterialTheme.typography.bodySmall)
            }
            TextButton(onClick = onRemove) { Text("Remove") }
        }
    }

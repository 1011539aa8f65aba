/*
 * Draws a full-width card with a title, a message and a text button whose click runs the caller's
 * action, inside runComposable with the caller's composer and change flags.
 */
package app.messages

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.session.ui.runComposable

/** A message card (ActionDispatcher kind 9): title, message and a button with the action's label. */
fun MessageCard(title: String, message: String, actionLabel: String, onAction: () -> Unit, composer: Composer, changed: Int) =
    runComposable(composer, changed) {
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp)) {
                // Both text styles come from MaterialTheme, so the title and message follow
                // whatever theme encloses the card.
                Text(title, style = MaterialTheme.typography.titleSmall)
                Text(message, style = MaterialTheme.typography.bodyMedium)
                TextButton(onClick = onAction) { Text(actionLabel) }
            }
        }
    }

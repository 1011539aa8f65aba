package app.shortcuts

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A shortcut button of the practice list (ScreenContentBuilder kind 2); kinds 4-7 are its four shortcuts. */
@Composable
fun ShortcutItem(onClick: () -> Unit, kind: Int) {
    val label = when (kind) {
        4 -> "Open memory"
        5 -> "Start session"
        6 -> "Run evaluation"
        else -> "Ask tutor"
    }
    OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) { Text(label) }
}

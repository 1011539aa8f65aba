package app.dispatch

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors

/** A one-line status message (AnnotationItem's kind 0): the state's text in the secondary colour. */
@Composable
fun StatusMessage(message: String) {
    Text(text = message, modifier = Modifier.padding(16.dp), color = ThemeColors.textSecondary(), fontSize = 14.sp)
}

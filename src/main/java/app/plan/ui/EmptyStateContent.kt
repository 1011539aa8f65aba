package app.plan.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/** A list's empty state as an item body; kind 4 is the tutor voice list's: no voices to choose. */
@Suppress("UNUSED_PARAMETER")
fun EmptyStateContent(colors: AppColors, kind: Int): @Composable Any.() -> Unit = {
    Text("No voices available right now.", Modifier.fillMaxWidth().padding(24.dp), color = colors.textSecondary)
}

package app.ui.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** Small shared pieces of the practice and activity screens: the hint icon and a filter option chip. */
object CommonUi {
    val hintIcon: ImageVector get() = Icons.Filled.Lightbulb

    @Composable
    fun FilterOption(label: String, selected: Boolean, onClick: () -> Unit) {
        FilterChip(selected = selected, onClick = onClick, label = { Text(label) })
    }
}

package app.tutor.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The toolbar's shared icon-button content: the action icon that opens and closes its menu. */
object ToolbarSingletons {
    val actionIcon: @Composable () -> Unit = { Icon(Icons.Filled.MoreVert, contentDescription = "More") }
}

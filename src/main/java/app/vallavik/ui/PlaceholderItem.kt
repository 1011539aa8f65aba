package app.vallavik.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.session.ui.runComposable
import app.theme.ThemeColors

/** The memory screen's placeholder (ComposableCache's holder): a muted dash where an item has nothing to show yet. */
object PlaceholderItem {
    @JvmField
    val instance: (Composer, Int) -> Unit = { composer, changed ->
        runComposable(composer, changed) { Text("—", Modifier.padding(8.dp), color = ThemeColors.textMuted(), fontSize = 14.sp) }
    }
}

// Stands in for app.ui4.IconToggleButton, a readable copy of an icon button (material3's IconButton holding an Icon)
// in compiled form, as the date picker's decompiled mode toggle calls it: render(onClick, icon, contentDescription,
// modifier, enabled); hands on to the real IconButton and Icon.
package app.ui4

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

object IconToggleButton {
    @Composable @JvmStatic
    fun render(onClick: () -> Unit, icon: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, enabled: Boolean = true) {
        IconButton(onClick, modifier, enabled) { Icon(icon, contentDescription) }
    }
}

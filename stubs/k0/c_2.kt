// Stand-in for R8's k0.c_2, foundation's context-menu popup over an anchor whose layout coordinates the area
// records (ActionDispatcher kind 1): a material3 DropdownMenu, open while the anchor state holds coordinates,
// listing its entries (label, action); each entry runs its action and dismisses the menu.
@file:Suppress("ClassName")

package k0

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.session.ui.runComposable

class c_2(private val anchor: State<Any?>, private val entries: List<Pair<String, () -> Unit>>) {
    fun b(onDismiss: () -> Unit, composer: Composer, changed: Int) = runComposable(composer, changed) {
        DropdownMenu(expanded = anchor.value != null, onDismissRequest = onDismiss) {
            entries.forEach { (label, action) -> DropdownMenuItem(text = { Text(label) }, onClick = { action(); onDismiss() }) }
        }
    }
}

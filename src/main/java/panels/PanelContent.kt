package panels

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.session.ui.runComposable

/** A top bar's navigation icon that opens or closes a panel: a menu icon toggling [open] (PanelStateAction). */
class PanelContent(private val open: MutableState<*>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
        IconButton(PanelStateAction(open, kind)) { Icon(Icons.Filled.Menu, "Panel") }
    }
}

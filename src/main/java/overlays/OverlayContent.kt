package overlays

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.session.ui.runComposable
import panels.PanelStateAction

/** A top bar's action that shows or hides an overlay: an info icon toggling [shown]. [kind] is the compiled slot's number. */
class OverlayContent(private val shown: MutableState<*>, private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = runComposable(composer, changed) {
        IconButton(PanelStateAction(shown, kind)) { Icon(Icons.Filled.Info, "Details") }
    }
}

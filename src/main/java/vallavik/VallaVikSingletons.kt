package vallavik

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.session.ui.runComposable

/** The brain map card's collapse button label. */
object VallaVikSingletons {
    @JvmField val collapseContent: (Any?, Composer, Int) -> Unit = { _, c, ch -> runComposable(c, ch) { Text("Collapse") } }
}

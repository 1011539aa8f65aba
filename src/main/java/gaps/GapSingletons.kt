/*
 * Holds fixed composable slots whose only output is the label text of the gap result card's two
 * buttons.
 */
package gaps

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.session.ui.runComposable

/** The gap result cards' button labels. */
object GapSingletons {
    /**
     * The first argument is ignored; only the composer and change flags reach runComposable.
     */
    @JvmField val resolvedContent: (Any?, Composer, Int) -> Unit = { _, c, ch -> runComposable(c, ch) { Text("Continue") } }
    @JvmField val exitedContent: (Any?, Composer, Int) -> Unit = { _, c, ch -> runComposable(c, ch) { Text("Back to practice") } }
}

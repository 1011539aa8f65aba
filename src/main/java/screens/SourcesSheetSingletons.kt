/*
 * Keeps the sources sheet's Reset and Apply button labels as shared lambdas that ignore their
 * first argument and draw through runComposable.
 */
package screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.session.ui.runComposable

/** The sources sheet's button labels. */
object SourcesSheetSingletons {
    @JvmField val resetContent: (Any?, Composer, Int) -> Unit = { _, c, ch -> runComposable(c, ch) { Text("Reset") } }
    @JvmField val applyContent: (Any?, Composer, Int) -> Unit = { _, c, ch -> runComposable(c, ch) { Text("Apply") } }
}

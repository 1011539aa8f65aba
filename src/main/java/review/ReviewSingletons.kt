/*
 * Keeps the three button labels of the session review row as shared lambdas. Each ignores its
 * first argument and draws its text through runComposable with the composer and changed flags it
 * receives.
 */
package review

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.session.ui.runComposable

/** The session review row's button labels. */
object ReviewSingletons {
    @JvmField val openContent: (Any?, Composer, Int) -> Unit = { _, c, ch -> runComposable(c, ch) { Text("Open review") } }
    @JvmField val firstOptionContent: (Any?, Composer, Int) -> Unit = { _, c, ch -> runComposable(c, ch) { Text("Download PDF") } }
    @JvmField val secondOptionContent: (Any?, Composer, Int) -> Unit = { _, c, ch -> runComposable(c, ch) { Text("Share") } }
}

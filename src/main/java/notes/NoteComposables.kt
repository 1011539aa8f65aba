/*
 * Keeps one prebuilt composable slot for the label of the notes' clear button.
 */
package notes

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.session.ui.runComposable

/** The notes' clear button's text (app.dashboard.ScreenContentLambda). */
object NoteComposables {
    /**
     * The first slot argument is ignored; the slot only draws the fixed text.
     */
    @JvmField val clearButtonLabel = e1.h_2(-1937493652, { _: Any?, c: Composer, ch: Int -> runComposable(c, ch) { Text("Clear") } }, false)
}

/*
 * Builds three button-label slots from one helper, each drawing its fixed text.
 */
package lessons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.session.ui.runComposable

/** The lesson connection screen's button labels: Close, Rejoin and Leave. */
object LessonLabels {
    @JvmField val CLOSE = label("Close")
    @JvmField val REJOIN = label("Rejoin")
    @JvmField val LEAVE = label("Leave")

    /**
     * The RowScope argument is ignored, and each call returns a new lambda that captures only its
     * text.
     */
    private fun label(text: String): (RowScope, Composer, Int) -> Unit = { _, composer, changed ->
        runComposable(composer, changed) { Text(text) }
    }
}

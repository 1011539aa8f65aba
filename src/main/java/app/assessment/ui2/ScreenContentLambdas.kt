package app.assessment.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.session.ui.runComposable

/** Button labels of the assessment screens' compiled forms. */
object ScreenContentLambdas {
    /** The full-width button under a slot's item: it goes on to the next step. */
    @JvmField
    val itemButtonLabel: (RowScope, Composer, Int) -> Unit = { _, composer, changed ->
        runComposable(composer, changed) { Text("Continue") }
    }

    /** The results view's button when there are no results: it leaves the screen. */
    @JvmField
    val emptyResultsButtonLabel: (RowScope, Composer, Int) -> Unit = { _, composer, changed ->
        runComposable(composer, changed) { Text("Go back") }
    }
}

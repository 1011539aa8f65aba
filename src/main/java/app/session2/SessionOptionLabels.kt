package app.session2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.session.ui.runComposable

/** The session review list's two option buttons' labels (SessionLambdas hands them on). */
object SessionOptionLabels {
    @JvmField
    val first: (RowScope, Composer, Int) -> Unit = { _, composer, changed ->
        runComposable(composer, changed) { Text("Start a session") }
    }

    @JvmField
    val second: (RowScope, Composer, Int) -> Unit = { _, composer, changed ->
        runComposable(composer, changed) { Text("Practice mistakes") }
    }
}

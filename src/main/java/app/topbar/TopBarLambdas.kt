package app.topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.session.ui.runComposable

/** Slot contents of the plan screens' top bars. */
object TopBarLambdas {
    /** The top bar's text action, the plan screen's upgrade offer. */
    @JvmField
    val actionContent: (RowScope, Composer, Int) -> Unit = { _, composer, changed ->
        runComposable(composer, changed) { Text("Upgrade") }
    }
}

package app.daily

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.session.ui.runComposable

/** Slot contents of the daily flip's end-of-day message. */
object DailyComposables {
    /** The done button's label. */
    @JvmField
    val doneButtonContent: (RowScope, Composer, Int) -> Unit = { _, composer, changed ->
        runComposable(composer, changed) { Text("Done") }
    }
}

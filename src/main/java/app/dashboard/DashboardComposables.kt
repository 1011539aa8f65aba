/*
 * Holds the dashboard's back-arrow icon for the top bar as one static field.
 */
package app.dashboard

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import app.session.ui.runComposable

/** The dashboard's fixed top-bar slot: its back icon. */
object DashboardComposables {
    /**
     * The icon handles no clicks itself; it only draws the arrow with its "Back" description.
     */
    @JvmField
    val navigationIcon = e1.h_2(-1519418470, { composer: Composer, changed: Int ->
        runComposable(composer, changed) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
    }, false)
}

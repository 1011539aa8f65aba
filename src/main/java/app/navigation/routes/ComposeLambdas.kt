package app.navigation.routes

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.session.ui.runComposable

/**
 * The start dialogs' button contents (ErrorComposables), in compiled form (row scope, composer,
 * changed flags): "Got it" under the secure-storage warning and "OK" under the crash notice.
 */
object ComposeLambdas {
    @JvmField val gotItButton: (RowScope, Composer, Int) -> Unit = { _, composer, changed -> runComposable(composer, changed) { Text("Got it") } }
    @JvmField val okButton: (RowScope, Composer, Int) -> Unit = { _, composer, changed -> runComposable(composer, changed) { Text("OK") } }
}

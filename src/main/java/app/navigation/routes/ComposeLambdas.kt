package app.navigation.routes

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The start dialogs' button contents (ErrorComposables): "Got it" under the secure-storage warning
 * and "OK" under the crash notice.
 */
object ComposeLambdas {
    @JvmField val gotItButton: @Composable RowScope.() -> Unit = { Text("Got it") }
    @JvmField val okButton: @Composable RowScope.() -> Unit = { Text("OK") }
}

/*
 * A full-width outlined button that always reads Options and runs onAction when tapped, with its
 * text tinted from the controller.
 */
package app.actions

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.vallavik.VallaVikController

/** The map list's action button (ScreenContentBuilder kind 3), in the theme's primary colour. */
@Composable
fun ActionItem(onAction: () -> Unit, colors: VallaVikController, kind: Int) {
    // Color(ULong) reads its argument as Compose's packed colour value, so primary must already
    // hold that packed form for the tint to come out right.
    OutlinedButton(onClick = onAction, modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = Color(colors.primary.toULong()))) { Text("Options") }
}

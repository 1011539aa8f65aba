// Stands in for ui.actionColor, a readable name under which the decompiled code reads the theme's action colour:
// the app's own app.theme.actionColor.
package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun actionColor(): Color = app.theme.actionColor()

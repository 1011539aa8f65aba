package app.sections

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.vallavik.VallaVikController

/** The map list's title (ScreenContentBuilder kind 3), in the theme's text colour. */
@Composable
fun SectionTitleItem(colors: VallaVikController, kind: Int) {
    Text("Brain map", style = MaterialTheme.typography.titleLarge, color = Color(colors.textPrimary.toULong()))
}

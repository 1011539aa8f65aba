package app.learn

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ThemeColors

/** Colours that the lesson's phase indicators fall back to when a phase has no colour of its own. */
object Logger2 {
    /** The muted text colour of the theme, for phases that are neither starting nor live. */
    val fallback: Color @Composable get() = ThemeColors.onSurfaceVariant
}

package theme

import androidx.compose.ui.text.font.FontFamily

/** The font families by the names the study-action rows read: heading is the app's display face. */
object Fonts {
    @JvmField val heading: FontFamily = AppFonts.display
}

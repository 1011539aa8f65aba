package theme

import androidx.compose.ui.text.font.FontFamily

/** The app's font families: display is the headline face of large figures such as the plan's name. */
object AppFonts {
    @JvmField val display: FontFamily = FontFamily.SansSerif
}

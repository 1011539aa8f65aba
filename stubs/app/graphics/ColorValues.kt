// Stands in for app.graphics.ColorValue's constants as Java callers read them: the Color value class's named colours,
// packed (Color.value) as the compiled callers pass colours.
package app.graphics

import androidx.compose.ui.graphics.Color

object ColorValue {
    /** Color.Transparent, packed */
    @JvmField val Transparent: Long = Color.Transparent.value.toLong()
}

// Stands in for app.graphics.ColorFactory, ColorValue and PathFactory, readable names of
// androidx.compose.ui.graphics' Color(argb), the Color value class and Path() under an app package;
// colours travel packed (Color.value) where the compiled callers pass them.
@file:JvmName("Colors")

package app.graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path

object ColorFactory {
    /** Color(argb), packed */
    @JvmStatic fun fromArgb(argb: Long): Long = Color(argb).value.toLong()
}

/** the Color of a packed colour */
fun ColorValue(packed: Long): Color = Color(packed.toULong())

object PathFactory {
    @JvmStatic fun create(): Path = Path()
}

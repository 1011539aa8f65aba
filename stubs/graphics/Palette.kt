// Stands in for graphics.Palette, a readable name of androidx.compose.ui.graphics.Color's companion: white, packed.
package graphics

import androidx.compose.ui.graphics.Color

object Palette {
    @JvmField val white: Long = Color.White.value.toLong()
}

// Stands in for t0.q0_2, R8's name for androidx.compose.material3.ChipColors: its constructor over packed colours and its
// eight colours under R8's field names (a container … h disabled trailing icon); and for ColorScheme.b0, R8's name for the
// scheme's cached default suggestion-chip colours, which the library keeps internal (read and written through ChipCache).
package t0

import androidx.compose.material3.ChipColors
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

fun q0_2(a: Long, b: Long, c: Long, d: Long, e: Long, f: Long, g: Long, h: Long): ChipColors = ChipColors(
    Color(a.toULong()), Color(b.toULong()), Color(c.toULong()), Color(d.toULong()),
    Color(e.toULong()), Color(f.toULong()), Color(g.toULong()), Color(h.toULong()),
)

val ChipColors.a: Long get() = containerColor.value.toLong()
val ChipColors.b: Long get() = labelColor.value.toLong()
val ChipColors.c: Long get() = leadingIconContentColor.value.toLong()
val ChipColors.d: Long get() = trailingIconContentColor.value.toLong()
val ChipColors.e: Long get() = disabledContainerColor.value.toLong()
val ChipColors.f: Long get() = disabledLabelColor.value.toLong()
val ChipColors.g: Long get() = disabledLeadingIconContentColor.value.toLong()
val ChipColors.h: Long get() = disabledTrailingIconContentColor.value.toLong()

var ColorScheme.b0: ChipColors?
    get() = ChipCache.get(this)
    set(value) = ChipCache.set(this, value)

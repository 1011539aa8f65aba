// Stands in for the R8 short names that the rank-flip cards read on library companions (FontWeight.r, Color.e,
// Alignment.u): extension properties on the real companions, handing on to the obfuscated-name facades
// (z2.u_2 for FontWeight, r1.u_2 for Color, k1.c_2 for Alignment).
package app.calsalia.ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

internal val FontWeight.Companion.r: FontWeight get() = z2.u_2.r
internal val FontWeight.Companion.s: FontWeight get() = z2.u_2.s
internal val Color.Companion.e: Color get() = r1.u_2.color(r1.u_2.e)
internal val Alignment.Companion.u: Alignment.Horizontal get() = k1.c_2.u
internal val Alignment.Companion.s: Alignment.Vertical get() = k1.c_2.s

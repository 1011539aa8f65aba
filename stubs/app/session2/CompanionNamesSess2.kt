// Stands in for the R8 short names that the session summary labels read on library companions (FontWeight.r,
// FontWeight.s, Color.e): extension properties on the real companions, handing on to the obfuscated-name facades
// (z2.u_2 for FontWeight, r1.u_2 for Color).
package app.session2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

internal val FontWeight.Companion.r: FontWeight get() = z2.u_2.r
internal val FontWeight.Companion.s: FontWeight get() = z2.u_2.s
internal val Color.Companion.e: Color get() = r1.u_2.color(r1.u_2.e)

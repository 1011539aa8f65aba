// Stands in for font.FontWeights, a readable name of androidx.compose.ui.text.font.FontWeight.Companion's constants
// (z2.u_2) in the readiness cards; the objects are the real FontWeights.
package font

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    @JvmField val semiBold: FontWeight = z2.u_2.s
    @JvmField val bold: FontWeight = z2.u_2.t
    @JvmField val Bold: FontWeight = z2.u_2.t
}

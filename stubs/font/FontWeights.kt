// Stands in for font.FontWeights, a readable name of androidx.compose.ui.text.font.FontWeight.Companion's constants
// (z2.u_2) in the readiness cards, each the weight that its name gives; the objects are the real FontWeights.
package font

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    @JvmField val semiBold: FontWeight = FontWeight.SemiBold
    @JvmField val bold: FontWeight = FontWeight.Bold
    @JvmField val Bold: FontWeight = FontWeight.Bold
    /** the practice screens' top-bar and dialog titles (semi-bold, as the other top-bar titles) */
    @JvmField val titleWeight: FontWeight = FontWeight.SemiBold
}

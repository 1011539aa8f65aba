// Stands in for app.text.TextWeights, a readable name of androidx.compose.ui.text.font.FontWeight's constants: emphasis
// is FontWeight.SemiBold.
package app.text

import androidx.compose.ui.text.font.FontWeight

object TextWeights {
    @JvmField val emphasis: FontWeight = FontWeight.SemiBold
}

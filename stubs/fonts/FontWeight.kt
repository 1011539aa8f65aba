// Stands in for fonts.FontWeight, a readable name of androidx.compose.ui.text.font.FontWeight's companion: the
// emphasized weight (SemiBold).
package fonts

object FontWeight {
    @JvmField val emphasized = androidx.compose.ui.text.font.FontWeight.SemiBold
}

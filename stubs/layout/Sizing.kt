// Stands in for layout.Sizing, a readable name of androidx.compose.foundation.layout.SizeKt (v.a2_2); Dp as a number.
// Hands on to the real size modifiers.
package layout

import androidx.compose.ui.Modifier

object Sizing {
    @JvmStatic fun fillWidth(modifier: Modifier, fraction: Number): Modifier = v.a2_2.e(modifier, fraction)
    @JvmStatic fun height(modifier: Modifier, height: Number): Modifier = v.a2_2.g(modifier, height)
}

// Stands in for layout.Paddings, a readable name of androidx.compose.foundation.layout.PaddingKt (v.c_2); Dp as a
// number, with the $default mask where the caller gives one. Hands on to the real padding.
package layout

import androidx.compose.ui.Modifier

object Paddings {
    @JvmStatic fun padAll(modifier: Modifier, all: Number): Modifier = v.c_2.z(modifier, all)
    @JvmStatic fun padSymmetric(modifier: Modifier, horizontal: Number, vertical: Number, mask: Int): Modifier =
        v.c_2.B(modifier, horizontal, vertical, mask)
    @JvmStatic fun padding(modifier: Modifier, horizontal: Number, vertical: Number): Modifier = v.c_2.B(modifier, horizontal, vertical, 0)
}

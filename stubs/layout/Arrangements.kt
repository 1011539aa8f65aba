// Stands in for layout.Arrangements, a readable name of androidx.compose.foundation.layout.Arrangement (v.i_2); Dp as a
// number. Hands on to the real Arrangement.
package layout

import androidx.compose.foundation.layout.Arrangement

object Arrangements {
    @JvmStatic fun spacedBy(space: Number): Arrangement.HorizontalOrVertical = v.i_2.h(space)
    @JvmField val spaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val TOP: Arrangement.Vertical = Arrangement.Top
    @JvmField val START: Arrangement.Horizontal = Arrangement.Start
    @JvmField val CENTER = VerticalArrangement(Arrangement.Center)
}

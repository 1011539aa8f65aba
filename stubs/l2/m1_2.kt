// Stands in for l2.m1_2, R8's holder of compose-ui's composition locals: t is LocalWindowInfo (the real one); w is
// foundation's internal LocalCursorBlinkEnabled, which has no public form, here a local of its own defaulting to true.
package l2

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalWindowInfo

object m1_2 {
    @JvmField val t = LocalWindowInfo
    @JvmField val w = staticCompositionLocalOf { true }
}

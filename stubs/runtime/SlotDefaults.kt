// Stands in for runtime.SlotDefaults, a readable name of androidx.compose.runtime.Composer.Companion (w0.l_2): the
// marker of an empty remembered slot, the real Composer.Empty.
package runtime

import androidx.compose.runtime.Composer

object SlotDefaults {
    @JvmField val EMPTY: Any = Composer.Empty
}

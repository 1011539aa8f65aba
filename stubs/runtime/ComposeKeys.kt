// Stands in for runtime.ComposeKeys, a readable name of androidx.compose.runtime.Composer.Companion.Empty (w0.l_2.a):
// the value an empty remember slot holds, the real one.
package runtime

import androidx.compose.runtime.Composer

object ComposeKeys {
    @JvmField val EMPTY: Any = Composer.Empty
}

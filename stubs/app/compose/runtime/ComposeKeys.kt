// Stands in for app.compose.runtime.ComposeKeys, a readable copy of androidx.compose.runtime.Composer.Companion.Empty
// (w0.l_2.a): the value an empty remember slot holds.
package app.compose.runtime

import androidx.compose.runtime.Composer

object ComposeKeys {
    @JvmField val EMPTY: Any = Composer.Empty
}

// Stands in for runtime.ComposerEmpty, a readable name of androidx.compose.runtime.Composer.Empty (w0.l_2.a): the
// marker of a slot that holds nothing yet.
package runtime

object ComposerEmpty {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}

// Stands in for runtime.Composers, a readable name of androidx.compose.runtime.Composer's companion: the empty slot marker.
package runtime

object Composers {
    @JvmField val empty: Any = androidx.compose.runtime.Composer.Empty
}

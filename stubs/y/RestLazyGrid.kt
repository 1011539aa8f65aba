// Stand-in for R8's y.v_2 = androidx.compose.foundation.lazy.grid.LazyGridState: Kotlin callers see the real type.
@file:Suppress("ClassName")

package y

typealias v_2 = androidx.compose.foundation.lazy.grid.LazyGridState

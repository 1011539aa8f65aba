// Stand-in for R8's x.r_2 = androidx.compose.foundation.lazy.LazyListState: Kotlin callers see the real type
// (its members under their real names).
@file:Suppress("ClassName")

package x

typealias r_2 = androidx.compose.foundation.lazy.LazyListState

// Stand-in for R8's y.i_2, the lazy grid's item scope (LazyGridItemScopeImpl, the one implementation of
// androidx.compose.foundation.lazy.grid.LazyGridItemScope): Kotlin callers see the real interface.
@file:Suppress("ClassName")

package y

typealias i_2 = androidx.compose.foundation.lazy.grid.LazyGridItemScope

// Stand-in for R8's x.l_2 = androidx.compose.foundation.lazy.LazyListMeasureResult, internal to the library: callers
// see it as the public LazyListLayoutInfo that it implements (its density i and LazyListState.f_3, the state holding
// the last measure result, are in stubs/app/dashboard/LazyListStateFacades.kt for their caller's package).
@file:Suppress("ClassName")

package x

typealias l_2 = androidx.compose.foundation.lazy.LazyListLayoutInfo

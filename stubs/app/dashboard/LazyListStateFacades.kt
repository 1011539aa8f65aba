// Stand-ins for two LazyListState internals under R8's names, declared in the package of their caller
// (StudentModelCoroutine's scrollToCenter): f_3 is the state holding the list's last measure result (the library's
// private layoutInfoState, which the public layoutInfo reads), and x.l_2's i is that result's density.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dashboard

import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import x.l_2

internal val LazyListState.f_3: State<l_2>
    get() = object : State<l_2> {
        override val value: l_2 get() = layoutInfo
    }

internal val l_2.i: Density get() = (this as LazyListMeasureResult).density

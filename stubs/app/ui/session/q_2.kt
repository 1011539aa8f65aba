// Stands in for app.ui.session.q_2, R8's merged class whose kind 2 is the scroll scope that
// androidx.compose.foundation.lazy's LazyLayoutScrollScope(state, scrollScope) makes for a LazyListState inside its
// scroll block; hands on to that library factory.
@file:Suppress("FunctionName")

package app.ui.session

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.LazyListState

fun q_2(kind: Int, scrollScope: ScrollScope, state: LazyListState): androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope =
    LazyLayoutScrollScope(state, scrollScope)

package app.tutor.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import app.navigation.routes.AppScreens
import com.beltedex.shared.store.StudentModelStore
import com.beltedex.shared.store.VallaVikStore

// The calls of DataLoadTask in the forms that it makes them: named arguments that the stores and
// AppScreens take under other names, and the list and scroll states under R8's member names.

/** A new session for the goal with no concept chosen (the server picks it). */
internal suspend fun AppScreens.createSessionWithDefaults(studentId: Int) = createSession(studentId)

/** Loads the student model of the goal. */
internal suspend fun StudentModelStore.load(studentId: Int) = load(goalId = studentId)

/** Loads the VallaVik with that id. */
internal suspend fun VallaVikStore.load(studentId: Int) = load(vallaVikId = studentId)

/** LazyListState's scrolling (R8's i): a() is whether a scroll is running. */
internal class ScrollProgress(private val state: LazyListState) {
    fun a(): Boolean = state.isScrollInProgress
}

internal val LazyListState.i: ScrollProgress get() = ScrollProgress(this)

/** LazyListState's scroll position (R8's e); b.k() reads the first visible item's index. */
internal class ListPosition(private val state: LazyListState) {
    val b: IndexReading get() = IndexReading(state)
}

internal class IndexReading(private val state: LazyListState) {
    fun k(): Int = state.firstVisibleItemIndex
}

internal val LazyListState.e: ListPosition get() = ListPosition(this)

/** LazyListState.scrollToItem(index). */
internal suspend fun LazyListState.Companion.j(state: LazyListState, index: Int) = state.scrollToItem(index)

/** ScrollState.scrollTo(value). */
internal suspend fun ScrollState.Companion.f(state: ScrollState, value: Int) = state.scrollTo(value)

package app.gaps.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.repo.BelteDexRepo
import kotlinx.coroutines.CoroutineScope

/**
 * The gap card's Practice: the practice starts over on the gap, at its first question ([index] 0), with the
 * question clock ([shownAt]) restarted and the chosen answer ([selection]) cleared. The card hands on its
 * scope, repository and other states as well; this step needs none of them.
 */
@Suppress("UNUSED_PARAMETER")
class StartGapPracticeAction(
    scope: CoroutineScope, repo: BelteDexRepo, a: MutableState<*>, b: MutableState<*>, c: MutableState<*>,
    d: MutableState<*>, e: MutableState<*>, f: MutableState<*>, g: MutableState<*>,
    private val index: MutableIntState, private val shownAt: MutableLongState, private val selection: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        index.intValue = 0
        shownAt.longValue = System.currentTimeMillis()
        (selection as MutableState<Any?>).value = null
    }
}

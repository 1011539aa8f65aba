package app.notebook.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The live badge's click: the learner stops reading back, and the list scrolls to the line being
 * spoken ([anchorOffset], negative while there is none), placed about 40% of the visible lines below
 * the top as ScrollSnapJob keeps it; with [followLive] off the list stays where it is.
 */
class JumpToLiveAction(
    private val followLive: Boolean,
    private val visibleLines: Int,
    private val listState: ScrollState,
    private val scope: CoroutineScope,
    private val userScrolled: MutableState<Any?>,
    private val anchorOffset: MutableFloatState,
) : ea.a_2 {
    override fun invoke(): Any? {
        userScrolled.value = false
        val anchor = anchorOffset.floatValue
        if (followLive && anchor >= 0f) {
            val target = (anchor - visibleLines * 0.4f).toInt().coerceIn(0, listState.maxValue.coerceAtLeast(0))
            scope.launch { listState.animateScrollTo(target) }
        }
        return Unit
    }
}

package app.navigation.routes

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A screen's load launched from a click or a start action (DataLoadAction, LaunchFlowCoroutine):
 * ScreenLoadCoroutine's kind with the three states in its order (leading, error, trailing).
 */
class DataLoadTask(
    private val leadingState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val trailingState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        ScreenLoadCoroutine(null, leadingState, errorState, trailingState, kind)
}

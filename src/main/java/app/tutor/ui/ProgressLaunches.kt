package app.tutor.ui

import androidx.compose.runtime.MutableState
import app.navigation.routes.AppScreens
import app.progress2.ProgressTreeUiState
import app.quiz.loadProgressTree
import app.session.SessionManager
import com.beltedex.shared.store.VallaVikStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** CoroutineLaunchAction's mode 0 launch (kind 1): the progress goes back to 0. */
class ProgressResetCoroutine(
    private val progress: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        progress.value = 0.0f
    }
}

/** CoroutineLaunchAction's progress load (app.quiz.ProgressLoadCoroutine in its (state, completion) form): [loadProgressTree] into [state]. */
@Suppress("UNCHECKED_CAST")
class ProgressTreeLoadCoroutine(
    private val state: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadProgressTree(state as MutableState<ProgressTreeUiState>)
}

/**
 * CoroutineLaunchAction's mind map load (CoroutineTaskLambda's kind 4, which stays out as R8's merge):
 * the signed-in learner's brain map into [state], loading shown and any old error cleared first; without
 * a numeric user id the load stops without an error.
 */
@Suppress("UNCHECKED_CAST")
class MindMapLoadCoroutine(
    private val state: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uiState = state as MutableState<VallaVikStore.State>
        uiState.value = uiState.value.copy(isLoading = true, error = null)
        uiState.value = try {
            val userId = SessionManager.userId.toIntOrNull()
            if (userId == null) {
                uiState.value.copy(isLoading = false)
            } else {
                val snapshot = AppScreens.createSessionRepository().fetchVallaVik(userId)
                uiState.value.copy(isLoading = false, snapshot = snapshot)
            }
        } catch (e: Exception) {
            uiState.value.copy(isLoading = false, error = e.message ?: "Could not load your mind map.")
        }
    }
}

package app.tutor.ui

import androidx.compose.runtime.MutableState
import app.navigation.routes.AppScreens
import app.progress2.ProgressTreeUiState
import app.quiz.loadProgressTree
import app.session.SessionManager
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
 * CoroutineLaunchAction's mind map load (CoroutineTaskLambda's kind 4, which stays out as R8's merge), on the progress
 * tree's state beside the tree load (the profile's Refresh): the signed-in learner's mastery brain map into its brain,
 * brain loading shown and any old brain error cleared first; without a numeric user id the load stops without an
 * error, and a failed load keeps the brain map it had.
 */
@Suppress("UNCHECKED_CAST")
class MindMapLoadCoroutine(
    private val state: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uiState = state as MutableState<ProgressTreeUiState>
        uiState.value = uiState.value.copy(brainLoading = true, brainError = null)
        uiState.value = try {
            val userId = SessionManager.userId.toIntOrNull()
            if (userId == null) {
                uiState.value.copy(brainLoading = false)
            } else {
                val brain = AppScreens.createSessionRepository().getMasteryVallaVik(userId)
                uiState.value.copy(brainLoading = false, brain = brain)
            }
        } catch (e: Exception) {
            uiState.value.copy(brainLoading = false, brainError = e.message ?: "Could not load your mind map.")
        }
    }
}

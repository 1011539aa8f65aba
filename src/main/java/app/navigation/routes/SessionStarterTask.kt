package app.navigation.routes

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine that SaveCredentialsAction launches once the credentials are saved: startSession
 * (SessionStarter.kt) for the learner's goal, with the session's state, its error, the saving flag
 * (cleared on failure) and the active session id.
 */
class SessionStarter(
    private val goalId: Int,
    private val appContext: Context,
    private val sessionState: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val savingState: MutableState<Boolean>,
    private val activeSessionState: MutableState<String?>,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        startSession(goalId, appContext, sessionState, activeSessionState, savingState, errorState)
}

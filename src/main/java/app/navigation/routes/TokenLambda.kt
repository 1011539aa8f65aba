package app.navigation.routes

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The quiet server calls that the UI launches with one token or id (ProfileSyncCoroutine.kt): kind 2
 * upvotes the doubt with that id, kind 3 resets and any other kind logs out the session that the token
 * belongs to (both sign-out paths of SessionLogout); kind 4 saves the chosen language (the settings'
 * language picker) as the voice tutor's speech language.
 */
class TokenLambda(
    private val value: String,
    completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> upvoteDoubtQuietly(value)
            3 -> resetQuietly(value)
            4 -> saveLanguageQuietly(value)
            else -> logoutQuietly(value)
        }
    }
}

/** The settings' language picker launches the language save under this name (SwitchLambda kind 10). */
typealias ProfileSyncCoroutine = TokenLambda

/*
 * Runs one session-repository call chosen by kind: 0 fetches the active voice session, and any
 * other kind deletes the account, giving false if an Exception is thrown.
 */
package app.navigation.routes

class TokenCheckTask(private val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind) {
        0 -> AppScreens.createSessionRepository().getActiveVoiceSession()
        else -> try { AppScreens.createSessionRepository().deleteAccount() } catch (e: Exception) { false }
    }
}

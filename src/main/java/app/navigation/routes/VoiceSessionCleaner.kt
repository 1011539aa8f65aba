/*
 * Clears stored voice session data after a session ends. It does so only if voice is on,
 * keepSession is false, and the end reason is not one of the listed forced reasons. It removes the
 * per-session preference and the last-session preference, and records a positive sessionId in
 * forcedSessionIds. A null reason is not in the set, so cleanup still runs.
 */
package app.navigation.routes

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import app.session.ui.SessionViewModel
import app.session.SessionManager

class VoiceSessionCleaner(
    private val sessionState: SessionViewModel,
    private val keepSession: Boolean,
    private val context: Context,
    private val sessionId: Int,
    private val voiceEnabled: MutableState<Boolean>,
    private val storedSessionId: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val reason = sessionState.sessionCompleteReason.value
        // End reasons for which the stored voice session is left in place.
        val isForced = reason in setOf("replaced", "ended_externally", "reconnect_grace_expired", "replaced_by_newer_session", "server_shutdown")
        if (voiceEnabled.value && !keepSession && !isForced) {
            val vs = storedSessionId.value
            if (!vs.isBlank()) {
                try {
                    if (!vs.isBlank()) {
                        val sp = SessionManager.getPrefs(context)
                        if (sp != null) {
                            // For stored id "abc" the removed key is "voice-v2:session:abc"; apply
                            // writes asynchronously.
                            sp.edit().remove("voice-v2:session:" + vs).apply()
                        }
                    }
                } catch (ignored: Exception) { }
            }
            // Kept in its own try so a failure above does not skip this removal.
            try {
                val sp = SessionManager.getPrefs(context)
                if (sp != null) {
                    sp.edit().remove("voice-v2:last-session").apply()
                }
            } catch (ignored: Exception) { }
            if (sessionId > 0) {
                forcedSessionIds.add(sessionId)
            }
        }
    }
}

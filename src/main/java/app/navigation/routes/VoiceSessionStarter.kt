package app.navigation.routes

import android.content.Context
import androidx.compose.runtime.MutableState
import app.practice.ui.AssignmentUiHelpers
import app.session.SessionManager
import app.session.ui.SessionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VoiceSessionStarter(
    private val sessionId: String,
    private val context: Context,
    private val host: SessionViewModel,
    private val conceptName: String,
    private val subject: String,
    private val isReplay: Boolean,
    private val timeLimit: Int,
    private val pendingId: MutableState<String>,
) {
    /**
     * Order matters: the assignment id is resolved before startSession and persistence runs after
     * it. Persistence failures are swallowed so they never abort a started session.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Get voice config from backend
        val wsUrl = try {
            // Any failure here, including network errors, falls back to the fixed base URL with
            // its scheme rewritten to wss.
            Di.sessionRepository.getVoiceConfig(sessionId).let { config ->
                config.voiceWebsocketUrl
            }
        } catch (_: Exception) {
            // Fallback to constructed URL
            app.session.ApiConfig.baseUrl.replace("http://", "ws://").replace("https://", "wss://") + "/api/v2/voice/ws"
        }

        // Seed TTS speed from saved preferences before the session starts
        // (only values between 0.5 and 2.0 are used); otherwise load it in the background.
        val prefs = SessionManager.getPrefs(context)
        // A missing, unparsable or out-of-range value such as "2.5" is ignored and falls through
        // to the background load.
        val savedSpeed = prefs?.getString("voice-v2:tts-speed", null)?.toFloatOrNull()
            ?.takeIf { it in 0.5f..2.0f }
        if (savedSpeed != null) {
            host.sessionStore.setInitialSpeed(savedSpeed)
        } else {
            // Not awaited, so the session may start before the saved speed is applied.
            scope.launch { host.loadTtsSpeed(context) }
        }
        // The language chosen in settings goes out in session.connect.
        host.sessionStore.voiceManager.language = prefs?.getString("language", null)

        // Ensure we have the assignment ID before we connect/start, so we can persist immediately
        var idForSave = pendingId.value
        if (idForSave.isBlank()) {
            // A failed lookup or null assignmentId leaves the id blank. The session still starts,
            // but nothing is persisted below.
            idForSave = try {
                val details = Di.sessionRepository.getSession(sessionId)
                (details.assignmentId ?: "")
            } catch (e: Exception) { "" }
        }
        if (!idForSave.isBlank()) {
            // ensure pendingId is set too
            if (pendingId.value.isBlank()) pendingId.value = idForSave
        }

        val token = Di.accessToken
        // Replay mode runs without a time limit
        val effectiveTimeLimit = if (isReplay) 0 else timeLimit
        val userId = SessionManager.getUserId()
        host.sessionStore.startSession(wsUrl, token, sessionId, conceptName, subject, idForSave, goalIndex = effectiveTimeLimit, userId = userId)

        // Persist the mapping assignmentId -> sessionId early (not replay)
        try {
            if (!idForSave.isBlank() && !isReplay) {
                if (!idForSave.isBlank() && !sessionId.isBlank()) {
                    SessionManager.getPrefs(context)?.edit()
                        ?.putString("voice-v2:session:$idForSave", sessionId)
                        ?.apply()
                }
            }
        } catch (e: Exception) { /* ignore */ }

        // Persist last-session info
        try {
            if (!idForSave.isBlank() && !isReplay) {
                AssignmentUiHelpers.saveLastSession(context, idForSave, timeLimit, conceptName, sessionId)
            }
        } catch (e: Exception) { /* ignore */ }
    }
}

package app.navigation.routes

import android.content.Context
import app.practice.ui.AssignmentUiHelpers
import app.session.SessionManager
import com.beltedex.shared.repository.SessionFetchResult
import com.beltedex.shared.repository.VoiceConfig
import com.beltedex.shared.util.currentTimeMillis
import org.json.JSONObject

/** The voice session's WebSocket address. */
val VoiceConfig.voiceWebsocketUrl: String get() = wsUrl

/** The unit the session teaches, which keys its notebook and its saved session id. */
val SessionFetchResult.assignmentId: String? get() = tuId ?: currentConceptId

/**
 * Keeps the last live session (assignment, goal, concept, session id and when) in the app's preferences, under the
 * one key that VoiceSessionCleaner removes when the session ends.
 */
fun AssignmentUiHelpers.saveLastSession(context: Context, assignmentId: String, goalId: Int, conceptName: String, sessionId: String) {
    val saved = JSONObject().put("conceptId", assignmentId).put("goalId", goalId).put("conceptName", conceptName)
        .put("sessionId", sessionId).put("ts", currentTimeMillis())
    SessionManager.getPrefs(context)?.edit()?.putString("voice-v2:last-session", saved.toString())?.apply()
}

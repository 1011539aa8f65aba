package app.navigation.routes

import android.content.Context
import app.practice.ui.AssignmentUiHelpers
import app.session.SessionManager
import com.beltedex.shared.repository.SessionFetchResult
import com.beltedex.shared.repository.VoiceConfig
import com.beltedex.shared.util.currentTimeMillis

/** The voice session's WebSocket address. */
val VoiceConfig.voiceWebsocketUrl: String get() = wsUrl

/** The unit the session teaches, which keys its notebook and its saved session id. */
val SessionFetchResult.assignmentId: String? get() = tuId ?: currentConceptId

/** Keeps the last live session (assignment, goal, concept, session id and when) in the app's preferences. */
fun AssignmentUiHelpers.saveLastSession(context: Context, assignmentId: String, goalId: Int, conceptName: String, sessionId: String) {
    SessionManager.getPrefs(context)?.edit()
        ?.putString("voice-v2:last-session:concept-id", assignmentId)
        ?.putInt("voice-v2:last-session:goal-id", goalId)
        ?.putString("voice-v2:last-session:concept-name", conceptName)
        ?.putString("voice-v2:last-session:session-id", sessionId)
        ?.putLong("voice-v2:last-session:ts", currentTimeMillis())
        ?.apply()
}

/*
 * Starts a session by resolving a goal id through a fallback chain, then a concept id, then
 * calling AppStores.createSession and writing the results into Compose state. Goal sources are
 * tried in order: the argument, AppStores.selectedGoalId, a stored preference, then the
 * repository's goal list. The first three count only when positive. Any Exception uses the same
 * error message as an unresolved goal.
 */
package app.navigation.routes

import android.content.Context
import androidx.compose.runtime.MutableState
import app.session.SessionManager
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Resolves the goal and concept to use and creates a new session, storing the
 * resulting values in [sessionIdState] and [activeSessionState]. On failure,
 * clears [loadingState] and reports an error in [errorState].
 */
internal suspend fun startSession(
    requestedGoalId: Int,
    appContext: Context,
    sessionIdState: MutableState<String>,
    activeSessionState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
    errorState: MutableState<String?>,
) {
    try {
        // Example: requestedGoalId 0 with selectedGoalId 7 gives 7; if both are non-positive,
        // goalId stays null for the later fallbacks.
        var goalId = requestedGoalId
            .takeIf { it > 0 }
            ?: AppStores.selectedGoalId
                .takeIf { it > 0 }
        if (goalId == null) {
            val prefs = SessionManager.getPrefs(appContext)
            // A missing prefs object, a missing value, a non-integer or a non-positive number
            // leaves goalId null.
            goalId = prefs?.getString("voice-v2:active-goal-id", null)
                ?.toIntOrNull()
                ?.takeIf { it > 0 }
        }
        if (goalId == null) {
            val goals = AppStores.createSessionRepository().getGoals()
            // An active goal comes first, then the first goal. An empty list or null id becomes 0,
            // which leads to the error return below.
            goalId = (goals.firstOrNull { it.status == "active" } ?: goals.firstOrNull())
                ?.getResolvedId() ?: 0
        }
        val resolvedGoalId = goalId
        val providedConcept = sessionIdState.value
            .takeUnless { it.isBlank() }
        // A non-blank value already in sessionIdState is used as the concept. Otherwise the next
        // concept is fetched, but only when the goal is positive.
        val conceptId = if (providedConcept == null && resolvedGoalId > 0) {
            // Takes a, then b, then d, and last the content of the "id" entry when c is a
            // JsonObject.
            val next = AppStores.createSessionRepository().getNextConcept(resolvedGoalId)
            (next.a
                ?: next.b
                ?: next.d
                ?: (next.c as? JsonObject)?.get("id")
                ?.let { it as? JsonPrimitive }
                ?.content)
        } else {
            providedConcept
        }
        // Placed after concept resolution; since that fetch is skipped for non-positive goals, a
        // goal of 0 makes no network call.
        if (resolvedGoalId <= 0) {
            loadingState.value = false
            errorState.value = "Couldn't start a new session. Check your connection and try again."
            return
        }
        val resp = AppStores.createSession(
            goalId = resolvedGoalId,
            conceptId = conceptId,
            requireWelcome = true,
        )
        // The new session id is cleared from bootstrapActionBySession before the state is
        // published.
        if (!resp.a.isBlank()) {
            AppStores.bootstrapActionBySession.remove(resp.a)
        }
        // Example: a blank resp.f with concept "c1" stores "c1"; if both are blank, an empty
        // string is stored.
        sessionIdState.value = resp.f
            .takeIf { !it.isBlank() }
            ?: conceptId.orEmpty()
        activeSessionState.value = resp.a
    } catch (e: Exception) {
        loadingState.value = false
        errorState.value = "Couldn't start a new session. Check your connection and try again."
    }
}

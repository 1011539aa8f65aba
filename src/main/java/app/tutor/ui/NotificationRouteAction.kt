/*
 * A tapped notification's action URL decides where the app navigates: a URL containing
 * "/voice-tutor" resumes the saved tutor launch, any other is matched against route prefixes and,
 * failing those, the notification's type picks the screen. pendingTutorLaunch rebuilds that saved
 * launch from a JSON string in the session preferences. invoke casts its captures and argument, so
 * captureA must be a Context, captureB a NavController and the argument an AppNotification, or a
 * ClassCastException is thrown.
 */
package app.tutor.ui

import android.content.Context
import androidx.navigation.NavController
import app.practice.ui.AssignmentUiHelpers
import app.session.SessionManager
import app.session.ui.LastSession
import com.beltedex.shared.model.AppNotification
import org.json.JSONObject

/**
 * Opens the screen that a tapped notification points to (SwitchLambda's opcode 11): captureA is the
 * context and captureB the navigator. A voice-tutor link resumes the pending tutor launch.
 */
class NotificationRouteAction(
    val captureA: Any?,
    val captureB: Any?,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = run {
        val context = captureA as Context
        val navController = captureB as NavController
        val notif = p as AppNotification

        // A null URL becomes empty, which contains no "/voice-tutor" and matches no route prefix,
        // so the type alone picks the screen.
        val resource = notif.actionUrl?.trim() ?: ""

        // A URL with "/voice-tutor" anywhere, such as "/app/voice-tutor/3", takes the resume
        // branch.
        if (!resource.startsWith("/voice-tutor") && !resource.contains("/voice-tutor")) {
            val path = notif.actionUrl?.trim() ?: ""
            // The first matching prefix wins; "/notifications" yields null, so such a link opens
            // nothing even when its type is known.
            val target = when {
                LastSession.matchesRoute(path, "/assignments") -> "assignments"
                LastSession.matchesRoute(path, "/doubts") -> "doubts"
                LastSession.matchesRoute(path, "/discussion") -> "discussions"
                LastSession.matchesRoute(path, "/classroom") -> "classroom"
                LastSession.matchesRoute(path, "/review") -> "review"
                LastSession.matchesRoute(path, "/practice") -> "practice"
                LastSession.matchesRoute(path, "/plan") -> "plan"
                LastSession.matchesRoute(path, "/compete") -> "compete"
                LastSession.matchesRoute(path, "/rankings") -> "compete"
                LastSession.matchesRoute(path, "/progress") -> "progress"
                LastSession.matchesRoute(path, "/subscription") -> "subscription_home"
                LastSession.matchesRoute(path, "/billing") -> "subscription_home"
                LastSession.matchesRoute(path, "/notifications") -> null
                else -> when (notif.type.lowercase()) {
                    "assignment", "assignment_due", "assignment_graded" -> "assignments"
                    "doubt", "doubt_reply", "doubt_resolved" -> "doubts"
                    "session_review", "review" -> "review"
                    "discussion", "discussion_reply" -> "discussions"
                    "classroom", "announcement" -> "classroom"
                    "competition", "leaderboard", "compete" -> "compete"
                    "practice", "quiz", "mock" -> "practice"
                    "plan", "schedule" -> "plan"
                    "subscription", "billing", "payment" -> "subscription_home"
                    else -> null
                }
            }
            // With no target the current screen stays.
            if (target != null) navController.navigate(target)
        } else {
            val pending = AssignmentUiHelpers.pendingTutorLaunch(context)
            // A saved launch with a blank concept id counts as none and falls through to the last
            // concept.
            if (pending != null && !pending.conceptId.isBlank()) {
                // A goal id of 0 or less leaves the parameter empty, for example
                // "tutor?concept=abc&goalId=".
                val goal = if (pending.goalId > 0) pending.goalId.toString() else ""
                navController.navigate("tutor?concept=${pending.conceptId}&goalId=$goal")
            } else if (LastSession.lastConceptId > 0) {
                navController.navigate("concept_select/${LastSession.lastConceptId}?mode=teach")
            } else {
                navController.navigate("today")
            }
        }
        Unit
    }
}

/**
 * The last live session that VoiceSessionStarter kept (saveLastSession), which a voice-tutor link
 * resumes; null when none was kept or the preferences can't be opened.
 */
fun AssignmentUiHelpers.pendingTutorLaunch(context: Context): LastSession? {
    // Missing preferences or a missing key give null.
    val saved = SessionManager.getPrefs(context)?.getString("voice-v2:last-session", null) ?: return null
    // A malformed saved string gives null instead of throwing.
    val json = runCatching { JSONObject(saved) }.getOrNull() ?: return null
    // Missing numbers read as 0; an empty name or session id becomes null, while an empty concept
    // id stays "" for the caller's blank check.
    return LastSession(
        json.optInt("goalId"),
        json.optLong("ts"),
        json.optString("conceptId"),
        json.optString("conceptName").ifEmpty { null },
        json.optString("sessionId").ifEmpty { null },
    )
}

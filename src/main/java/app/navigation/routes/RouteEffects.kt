package app.navigation.routes

import android.net.Uri
import android.util.Log
import androidx.navigation.NavController
import app.calsalia.ui.loadChallenge
import app.stores.AppStores
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Effect of route rank_flip_challenge/{token} (the challenge deep link): loads the friend's
 * challenge of [token] for [goalId] into the rank-flip store, as loadFriendChallengeIfSet does.
 */
class TokenRouteEffect(private val token: String, private val goalId: Int, completion: Continuation<*>?) : ea.e_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { loadFriendChallengeIfSet(token, goalId) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/**
 * Effect of route tutor?concept=&goalId=: opens a tutor session for [concept] in [goalId] and
 * replaces the route by it, as redirectTutorToSession does.
 */
class ConceptRouteEffect(
    private val goalId: Int?,
    private val concept: String?,
    private val navController: NavController,
    completion: Continuation<*>?,
) : ea.e_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { redirectTutorToSession(goalId, concept, navController) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

// The two effects' bodies, moved here from ProfileSyncCoroutine.kt and TutorNavCoroutine.kt.

suspend fun loadFriendChallengeIfSet(userId: String, inviterId: Int) {
    // A blank userId skips the load.
    if (userId.isNotBlank()) {
        AppStores.calsaLiaStore.value.loadChallenge(userId, inviterId)
    }
}

suspend fun redirectTutorToSession(
    examId: Int?,
    conceptUuid: String?,
    nav: NavController,
) {
    try {
        // A null examId falls back to AppStores.launchGeneration, and that id is the one used in
        // the route.
        val existingId = examId ?: AppStores.launchGeneration
        val session = AppStores.createSessionWithDefaults(existingId, conceptUuid)
        val cName = session.conceptName
        val subj  = session.subject
        // A blank concept id from the session falls back to the given conceptUuid, then to an
        // empty string.
        val cId   = session.currentConceptId.ifBlank { conceptUuid ?: "" }
        nav.navigate(
            "session/$existingId/${session.sessionId}?conceptName=${Uri.encode(cName)}&subject=${Uri.encode(subj)}&conceptUuid=$cId"
        ) { popUpToTutor() }
    } catch (e: Exception) {
        Log.e("Nav", "TUTOR→SESSION redirect failed: ${e.message}")
        // On any failure the error is logged and nav.n() is called instead of the session route.
        nav.popBackStack()
    }
}

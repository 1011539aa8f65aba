package app.navigation.routes

import androidx.navigation.NavController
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

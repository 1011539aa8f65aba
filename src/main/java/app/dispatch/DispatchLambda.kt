package app.dispatch

import androidx.navigation.NavController

/**
 * The session review's no-argument actions; [kind] 17 opens the replay of [sessionId]
 * (session_replay/{sessionId}).
 */
class DispatchLambda(
    private val kind: Int,
    private val sessionId: String,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            17 -> navController.navigate("session_replay/$sessionId")
        }
    }
}

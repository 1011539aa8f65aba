package app.dispatch

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.beltedex.shared.store.TutorChatStore

/**
 * No-argument actions: the session review's [kind] 17 opens the replay of [sessionId]
 * (session_replay/{sessionId}); the tutor chat's kind 5 sends the [draft] through [store] and
 * clears it.
 */
class DispatchLambda private constructor(
    private val kind: Int,
    private val sessionId: String?,
    private val navController: NavController?,
    private val store: TutorChatStore?,
    private val draft: MutableState<String>?,
) : () -> Unit {
    constructor(kind: Int, sessionId: String, navController: NavController) : this(kind, sessionId, navController, null, null)

    constructor(kind: Int, store: TutorChatStore, draft: MutableState<String>) : this(kind, null, null, store, draft)

    override fun invoke() {
        when (kind) {
            5 -> {
                store!!.send(draft!!.value)
                draft.value = ""
            }
            17 -> navController!!.navigate("session_replay/$sessionId")
        }
    }
}

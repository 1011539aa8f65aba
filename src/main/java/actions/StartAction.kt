package actions

import plan.StudyAction

/** A study action's start button: hands the session key, the action's kind and the action itself to [onStart]. */
class StartAction(
    private val onStart: Function3<*, *, *, *>, private val sessionKey: String, private val action: StudyAction,
    kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onStart as (Any?, Any?, Any?) -> Any?)(sessionKey, action.kind, action)
    }
}

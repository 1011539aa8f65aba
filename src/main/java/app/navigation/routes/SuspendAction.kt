package app.navigation.routes

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A suspend callback in compiled form (called with its continuation); built as SuspendAction(1, null, 0)
 * for the ask-question screen's probeActiveSession: the learner's voice session still in progress,
 * or null when there is none.
 */
class SuspendAction(
    val arity: Int,
    val completion: Continuation<Any?>?,
    val kind: Int,
) : ea.c_2 {

    override fun invoke(p: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val continuation = p as Continuation<Any?>
        val probe: suspend () -> Any? = { AppScreens.belteDexRepo().getActiveVoiceSession() }
        return probe.startCoroutineUninterceptedOrReturn(continuation)
    }
}

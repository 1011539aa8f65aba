package grace

import android.util.Log
import app.session.SessionLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The 75 s grace timer armed when audio focus is lost for good (kind 1, the only one): if the
 * session is still paused for that loss when it runs out, the session is ended cleanly. A focus
 * gain that resumes the session clears SessionLifecycle.graceActive first, and the timer then
 * ends nothing.
 */
class GraceTimerContinuation(
    arg: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(75_000L)
        if (SessionLifecycle.graceActive) {
            Log.d("SessionLifecycle", "audio focus grace expired — session still paused for focus loss")
            SessionLifecycle.endBackgroundedSession("focus_loss_grace")
        }
    }
}

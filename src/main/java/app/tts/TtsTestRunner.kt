/*
 * Runs as a suspend lambda on the given scope and logs each stage to the activity. Because every
 * test is awaited through invoke, no two tests overlap. The completion and flags arguments are not
 * used.
 */
package app.tts

import app.tts2.ChunkedMp3Coroutine
import app.tts2.PcmByteStreamCoroutine
import app.tts2.PcmShortStreamCoroutine
import app.tts2.TtsLoginCoroutine
import app.tts2.TtsStreamTestCoroutine
import com.beltedex.android.ui.test.TtsTestActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The speech test screen's "run all": signs in, then runs each stream test in turn, each one after
 * the last has ended.
 */
class TtsTestRunner(
    private val activity: TtsTestActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") flags: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.appendLog("=== Running all TTS tests ===")
        TtsLoginCoroutine(activity, null).invoke(scope)
        // Whether sign-in worked is judged only by activity.authToken. An empty token ends the run
        // before any stream test, and the closing "done" line is never logged.
        if (activity.authToken.isEmpty()) {
            activity.appendLog("Login first!")
            return
        }
        ChunkedMp3Coroutine(activity, null).invoke(scope)
        PcmByteStreamCoroutine(activity, null).invoke(scope)
        PcmShortStreamCoroutine(activity, null).invoke(scope)
        TtsStreamTestCoroutine(activity).invoke(scope)
        activity.appendLog("=== All TTS tests done ===")
    }
}

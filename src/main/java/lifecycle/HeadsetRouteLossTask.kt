package lifecycle

import com.beltedex.shared.store.SessionStore
import com.beltedex.shared.util.VoiceCallAudioMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/**
 * Launched when the headset route is lost during an active session (kind 0, the only one): waits
 * until the learner resumes the paused session, then lets VoiceCallAudioMode engage the speaker
 * route that it held back since the unplug.
 */
class HeadsetRouteLossTask(
    private val store: SessionStore,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.isPaused.first { !it }
        VoiceCallAudioMode.confirmResumeAfterUnplug()
    }
}

package app.session

import com.beltedex.shared.store.SessionStore
import com.beltedex.shared.util.VoiceCallAudioMode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// Observes SessionStore state for the VoiceCallAudioMode side effects.
// Launched on the caller's scope and cancelled with it.
internal class SessionObserver(private val sessionStore: SessionStore) {
    /** Starts observing on [scope] at once. */
    constructor(sessionStore: SessionStore, scope: CoroutineScope) : this(sessionStore) {
        run(scope)
    }

    fun run(scope: CoroutineScope) {
        // Waits until the session is unpaused, then confirms the resume after an unplug.
        scope.launch {
            // Suspends until the first unpaused value, so this confirmation fires at most once per
            // run call.
            sessionStore.isPaused.first { !it }
            VoiceCallAudioMode.confirmResumeAfterUnplug()
        }
        // Hands every session-complete update to the shared collector.
        scope.launch {
            // Runs until the scope is cancelled or the flow completes.
            sessionStore.sessionComplete.collect(SessionCompleteCollector)
        }
    }
}

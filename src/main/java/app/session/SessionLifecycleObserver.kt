package app.session

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.review.SessionScreens
import com.beltedex.shared.util.VoiceAudioFocus
import com.beltedex.shared.util.VoiceCallAudioMode
import kotlinx.coroutines.launch

/**
 * Bridges Android process foreground/background transitions to the session lifecycle.
 *
 * [onStop] fires when the app leaves the foreground.
 * If a session is active it:
 *   1. Mutes the microphone so background audio is not sent.
 *   2. Arms the background stop clock.
 *
 * [onStart] fires when the app is brought back to the foreground.
 * It:
 *   - Cancels any in-progress background stop clock.
 *   - Tries to rejoin a session whose connection was lost.
 *   - Un-mutes the microphone if mute was triggered by the background event.
 *   - Resumes a session paused for focus loss, unless a call still holds audio focus.
 */
class SessionLifecycleObserver : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        // Set first so the foreground flag is updated even when no session exists.
        SessionLifecycle.backgrounded = false

        // Cancelling the pending stop clock keeps the session alive.
        SessionLifecycle.backgroundJob?.cancel()
        // Clearing the reference means the next onStop starts with no pending clock to cancel.
        SessionLifecycle.backgroundJob = null

        val store = SessionScreens.sessionStore

        // Recover a lost connection, unless the session was closed for good.
        if (store != null && !store.isTerminallyClosed() && store.connectionState.value == "lost") {
            Log.d("SessionLifecycle", "onAppForegrounded: session lost — attempting rejoin")
            store.rejoin()
        }

        // If we muted the mic because the user backgrounded the app, restore it now.
        if (SessionLifecycle.inBackground) {
            // Cleared before the check, so the un-mute is tried at most once per background cycle.
            SessionLifecycle.inBackground = false
            if (store != null && store.isSessionActive() && store.isMicMuted()) {
                Log.d("SessionLifecycle", "onAppForegrounded: un-muting mic muted for background")
                store.setMicMuted(false)
            }
        }

        // Resume a session that was paused because of a focus conflict (notification / call).
        if (SessionLifecycle.graceActive) {
            // While focus is still lost and a stop was requested, graceActive stays set so the
            // focus-gain path does the resume.
            if (!VoiceAudioFocus.INSTANCE.hasFocus && SessionLifecycle.stopRequested) {
                Log.d("SessionLifecycle", "onAppForegrounded: call still active — resume deferred to GAIN")
            } else {
                SessionLifecycle.graceActive = false
                if (store != null && store.isSessionActive()) {
                    Log.d("SessionLifecycle", "onAppForegrounded: resuming session paused for focus loss")
                    // Audio mode is entered before the session resumes.
                    VoiceCallAudioMode.enter()
                    store.resumeFromBackground()
                }
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        SessionLifecycle.backgrounded = true

        val store = SessionScreens.sessionStore
        // appBackgrounded was already set, so the flag tracks foreground state even on this early
        // return.
        if (store == null || !store.isSessionActive()) {
            Log.d("SessionLifecycle", "onAppBackgrounded: no active session — nothing to do")
            return
        }

        Log.d("SessionLifecycle", "onAppBackgrounded: muting mic + arming background stop clock (audio keeps playing, keepPlaying=true)")

        // inBackground is set only when this observer did the muting, so onStart leaves a mic the
        // user muted untouched.
        if (!store.isMicMuted()) {
            store.setMicMuted(true)
            SessionLifecycle.inBackground = true
        }

        // Any earlier clock is cancelled first so two stop clocks never run side by side from this
        // path.
        SessionLifecycle.backgroundJob?.cancel()
        val scope = SessionLifecycle.scope.launch { BackgroundStopClock().run() }
        SessionLifecycle.backgroundJob = scope
    }
}

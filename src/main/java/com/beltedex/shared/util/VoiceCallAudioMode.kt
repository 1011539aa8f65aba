package com.beltedex.shared.util

import android.content.Context
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper

/**
 * Voice-call audio routing. Enters `AudioManager.MODE_IN_COMMUNICATION`
 * with the communication device set to the loudspeaker while a session is
 * active, unless a headset/BT route is present.
 *
 * Degradation policy: any setMode failure or unroutable comm mode restores
 * MODE_NORMAL and logs; the half-duplex gate then applies.
 *
 * Lifecycle: the host calls [enter] when a mic window opens and [exit] when
 * it closes. Route changes during a session re-apply the routing.
 */
object VoiceCallAudioMode {
    private const val TAG = "VoiceCallAudioMode"

    /** True between [enter] and [exit]. */
    @Volatile var sessionActive: Boolean = false
        private set

    /** True while the device actually holds MODE_IN_COMMUNICATION. */
    @Volatile var commModeEngaged: Boolean = false
        private set

    /** Whether the player uses voice-communication usage; set by the host. */
    @Volatile var playerUsageVoiceComm: Boolean = false

    /** True while a headset/BT route keeps comm mode off. */
    @Volatile var headsetSkip: Boolean = false
        private set

    /**
     * Set when an active session loses its headset route; speaker routing
     * stays off until [confirmResumeAfterUnplug].
     */
    @Volatile private var awaitingResumeAfterUnplug = false

    private var deviceCallback: AudioDeviceCallback? = null

    /** Host hook: called when a headset route is lost during an active session. */
    @Volatile var onHeadsetRouteLost: (() -> Unit)? = null

    private fun audioManager(): AudioManager? {
        // Without an app context every routing call becomes a no-op.
        val ctx = VoiceAudioFocus.appContext ?: return null
        return ctx.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    }

    private fun hasHeadsetRoute(am: AudioManager): Boolean {
        // A2DP and generic USB outputs count too, so any such device keeps the loudspeaker path
        // off.
        val headsetTypes = setOf(
            AudioDeviceInfo.TYPE_WIRED_HEADSET,
            AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
            AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
            AudioDeviceInfo.TYPE_USB_HEADSET,
            AudioDeviceInfo.TYPE_BLUETOOTH_A2DP,
            AudioDeviceInfo.TYPE_BLE_HEADSET,
            AudioDeviceInfo.TYPE_USB_DEVICE,
        )
        return try {
            am.getDevices(AudioManager.GET_DEVICES_OUTPUTS).any { it.type in headsetTypes }
        } catch (e: Exception) {
            android.util.Log.w(TAG, "getDevices failed: ${e.message}")
            // A failed query counts as no headset, so the speaker path is tried.
            false
        }
    }

    private fun registerRouteListener(am: AudioManager) {
        // Only one callback is kept; a second registration would double every route change.
        if (deviceCallback != null) return
        try {
            val cb = object : AudioDeviceCallback() {
                override fun onAudioDevicesAdded(addedDevices: Array<AudioDeviceInfo>) {
                    audioManager()?.let { applyForCurrentRoute(it) }
                }
                override fun onAudioDevicesRemoved(removedDevices: Array<AudioDeviceInfo>) {
                    audioManager()?.let { applyForCurrentRoute(it) }
                }
            }
            // Route callbacks arrive on the main looper, so route re-application from device
            // changes runs on the main thread.
            am.registerAudioDeviceCallback(cb, Handler(Looper.getMainLooper()))
            // Stored only after a successful registration, so a failed attempt is retried on the
            // next session's enter.
            deviceCallback = cb
        } catch (e: Exception) {
            android.util.Log.w(TAG, "registerAudioDeviceCallback failed: ${e.message}")
        }
    }

    /**
     * Reconciles the audio route with the live device set. Called at session
     * start and on every route change so hot-plugging swaps routes mid-session.
     */
    private fun applyForCurrentRoute(am: AudioManager) {
        // Late device callbacks after exit end here.
        if (!sessionActive) return
        try {
            val hasHeadset = hasHeadsetRoute(am)
            if (hasHeadset) {
                if (commModeEngaged) {
                    android.util.Log.d(TAG, "route change: headset connected — releasing comm mode")
                    releaseCommMode(am)
                }
                headsetSkip = true
                android.util.Log.d(TAG, "headset/BT route present — comm mode skipped (no echo risk; keep media path)")
                return
            }

            val wasHeadsetSkip = headsetSkip
            headsetSkip = false

            // Headset route lost mid-session: notify the host and defer speaker routing until resume.
            if (wasHeadsetSkip && sessionActive) {
                // Stays set across later route changes until confirmResumeAfterUnplug, so the
                // speaker is never engaged behind the host's back.
                awaitingResumeAfterUnplug = true
                android.util.Log.d(TAG, "route change: headset LOST — pausing, speaker engage deferred to resume")
                // A throwing host hook is logged, so the route state above is still kept.
                try { onHeadsetRouteLost?.invoke() } catch (e: Exception) {
                    android.util.Log.w(TAG, "onHeadsetRouteLost callback failed: ${e.message}")
                }
            }

            if (awaitingResumeAfterUnplug) return
            // Already engaged: route changes without a headset leave the mode alone.
            if (commModeEngaged) return

            am.mode = AudioManager.MODE_IN_COMMUNICATION
            val deviceSet = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val speaker = am.availableCommunicationDevices.firstOrNull {
                    it.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
                }
                // If no built-in speaker is offered as a communication device, routing counts as
                // failed and comm mode is released.
                val routed = if (speaker != null) am.setCommunicationDevice(speaker) else false
                android.util.Log.d(TAG, "enter: MODE_IN_COMMUNICATION set, setCommunicationDevice(speaker)=$routed")
                routed
            } else {
                @Suppress("DEPRECATION") run { am.isSpeakerphoneOn = true; Unit }
                android.util.Log.d(TAG, "enter: MODE_IN_COMMUNICATION set, speakerphone=true (pre-S)")
                // Before S the speakerphone call reports nothing, so routing is assumed to
                // succeed.
                true
            }
            // The mode is read back because the platform may not apply the request.
            val modeOk = am.mode == AudioManager.MODE_IN_COMMUNICATION
            if (modeOk && deviceSet) {
                commModeEngaged = true
            } else {
                android.util.Log.w(
                    TAG,
                    "enter FAILED (modeOk=$modeOk routed=$deviceSet) — restoring media path, Gate-3 half-duplex applies",
                )
                releaseCommMode(am)
            }
        } catch (e: Exception) {
            android.util.Log.w(TAG, "enter failed: ${e.message} — falling back to half-duplex gate")
            try {
                releaseCommMode(am)
            } catch (_: Exception) {
            }
        }
    }

    private fun releaseCommMode(am: AudioManager) {
        // Cleared before the platform calls, so the flag reads disengaged even if they throw.
        commModeEngaged = false
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                am.clearCommunicationDevice()
            } else {
                @Suppress("DEPRECATION") run { am.isSpeakerphoneOn = false }
            }
            am.mode = AudioManager.MODE_NORMAL
        } catch (e: Exception) {
            android.util.Log.w(TAG, "releaseCommMode failed: ${e.message}")
        }
    }

    /**
     * Clears the headset-unplug pause and re-applies the route for the
     * current devices.
     */
    fun confirmResumeAfterUnplug() {
        if (!awaitingResumeAfterUnplug) return
        awaitingResumeAfterUnplug = false
        audioManager()?.let { applyForCurrentRoute(it) }
    }

    fun enter() {
        val wasActive = sessionActive
        // Marked active even with no AudioManager, so exit must still be called; a repeated enter
        // re-applies routing without registering again.
        sessionActive = true // Route listener registered once per session.
        val am = audioManager()
        if (am == null) {
            android.util.Log.w(TAG, "enter: no AudioManager (no app context) — comm mode unavailable")
            return
        }
        if (!wasActive) {
            registerRouteListener(am)
        }
        applyForCurrentRoute(am)
    }

    fun exit() {
        // Cleared first so any callback still queued returns early.
        sessionActive = false
        headsetSkip = false
        awaitingResumeAfterUnplug = false
        val am = audioManager()
        val cb = deviceCallback
        if (cb != null && am != null) {
            try { am.unregisterAudioDeviceCallback(cb) } catch (_: Exception) {}
        }
        // Dropped even if unregistering failed, so the next enter registers afresh.
        deviceCallback = null
        if (!commModeEngaged) return // nothing engaged (no-op OR failure already restored media)
        if (am == null) {
            // With no AudioManager the platform mode cannot be restored; only the flag is reset.
            commModeEngaged = false
            return
        }
        releaseCommMode(am)
        android.util.Log.d(TAG, "exit: restored MODE_NORMAL")
    }
}

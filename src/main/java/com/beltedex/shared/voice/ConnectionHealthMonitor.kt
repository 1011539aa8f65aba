package com.beltedex.shared.voice

import app.learn.LessonPhase
import com.beltedex.shared.util.PlatformClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Watchdog for the voice connection. Tracks how long the voice state has stayed unchanged
 * and checks it every 2 seconds.
 *
 * Responsibilities:
 *  - Track how long we've been in each LessonPhase
 *  - Per-state budgets: CONNECTING 15s, LISTENING 30s, THINKING 15s, SPEAKING 15s, CONNECTED 20s
 *  - Publish a LivenessLevel (SUBTLE after 8s, LOUD after 25s) while thinking or connecting
 *  - Ask for a RecoveryAction through onRecovery when a state exceeds its budget
 */
class ConnectionHealthMonitor(
    private val clock: PlatformClock = PlatformClock(),
    // Timestamp of the latest received audio chunk; 0 means none has arrived yet.
    private val lastAudioChunkAtMs: () -> Long = { 0L },
    private val onRecovery: (RecoveryAction) -> Unit
) {
    enum class LivenessLevel { NONE, SUBTLE, LOUD }

    enum class RecoveryAction {
        FORCE_TTS_IDLE,
        FORCE_CLEAR_THINKING,
        ABORT_CONNECTION,
        AUTO_RESUME_TEACHING,
        FULL_RECONNECT,
    }

    // Phases missing from this map, such as IDLE, have no budget and never trigger recovery.
    private val timeouts = mapOf(
        LessonPhase.CONNECTING to 15_000L,
        LessonPhase.LISTENING to 30_000L,
        LessonPhase.THINKING to 15_000L,
        LessonPhase.SPEAKING to 15_000L,
        LessonPhase.CONNECTED to 20_000L,
    )
    private val subtleThresholdMs = 8_000L
    private val loudThresholdMs = 25_000L

    private var checkJob: Job? = null
    private var watchdogJob: Job? = null

    private val _livenessLevel = MutableStateFlow(LivenessLevel.NONE)
    val livenessLevel: StateFlow<LivenessLevel> = _livenessLevel.asStateFlow()

    private var lastStateChange = clock.now()
    private var lastKnownState: LessonPhase = LessonPhase.IDLE

    fun start(scope: CoroutineScope, voiceState: StateFlow<LessonPhase>) {
        // Cancel any previous run before launching new jobs.
        stop()
        lastStateChange = clock.now()

        watchdogJob = scope.launch {
            voiceState.collect { phase ->
                if (phase != lastKnownState) {
                    lastStateChange = clock.now()
                    lastKnownState = phase
                    _livenessLevel.value = LivenessLevel.NONE
                }
            }
        }

        checkJob = scope.launch {
            if (!isActive) return@launch
            delay(2_000)

            while (isActive) {
                // While speaking, a fresh audio chunk also counts as activity.
                val effectiveLastChange = if (lastKnownState == LessonPhase.SPEAKING) {
                    // lastAudioChunkAtMs returns 0 until a chunk arrives, so maxOf falls back to
                    // lastStateChange until then.
                    maxOf(lastStateChange, lastAudioChunkAtMs())
                } else {
                    lastStateChange
                }
                val elapsed = clock.now() - effectiveLastChange

                // Update liveness level
                val inResponse = lastKnownState in setOf(LessonPhase.THINKING, LessonPhase.CONNECTING)
                // Liveness is published only for THINKING and CONNECTING; every other phase forces
                // NONE.
                _livenessLevel.value = when {
                    !inResponse -> LivenessLevel.NONE
                    elapsed >= loudThresholdMs -> LivenessLevel.LOUD
                    elapsed >= subtleThresholdMs -> LivenessLevel.SUBTLE
                    else -> LivenessLevel.NONE
                }

                // Check timeout for current phase
                val timeout = timeouts[lastKnownState]
                // The strict comparison and the 2s polling mean recovery can arrive up to one tick
                // late: a 15s budget first trips on the tick at 16s.
                if (timeout != null && elapsed > timeout) {
                    val action = when (lastKnownState) {
                        LessonPhase.SPEAKING -> RecoveryAction.FORCE_TTS_IDLE
                        LessonPhase.THINKING -> RecoveryAction.FORCE_CLEAR_THINKING
                        LessonPhase.CONNECTING -> RecoveryAction.ABORT_CONNECTION
                        LessonPhase.LISTENING -> RecoveryAction.AUTO_RESUME_TEACHING
                        LessonPhase.CONNECTED -> RecoveryAction.AUTO_RESUME_TEACHING
                        else -> null
                    }
                    if (action != null) {
                        onRecovery(action)
                        // Restarting the timer makes each recovery fire once per budget rather
                        // than on every 2s tick; a stuck SPEAKING phase triggers FORCE_TTS_IDLE at
                        // about 16s, then again about 16s later.
                        lastStateChange = clock.now()   // reset timer
                        _livenessLevel.value = LivenessLevel.NONE
                    }
                }

                delay(2_000)
            }
        }
    }

    fun stop() {
        watchdogJob?.cancel()
        watchdogJob = null
        checkJob?.cancel()
        checkJob = null
        // Clears any indicator left showing, since no check job remains to lower it.
        _livenessLevel.value = LivenessLevel.NONE
    }
}

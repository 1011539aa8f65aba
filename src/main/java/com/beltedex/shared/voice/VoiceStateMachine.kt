/*
 * Holds the voice session's separate flags as StateFlows and combines them into one LessonPhase.
 * Each flag has its own setter, which VoiceSessionManager calls as frames and taps arrive, and
 * reset() restores every flag to its starting value. STT state and kernel thinking have no public
 * flow; they act only through the derived phase.
 */
package com.beltedex.shared.voice

import app.learn.ExamConfig
import app.learn.LessonPhase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * Voice session state machine.
 */
class VoiceStateMachine {
    
    /**
     * CONNECTING and DISCONNECTED both take priority over any TTS or STT state in the derived
     * phase.
     */
    enum class WsState { DISCONNECTED, CONNECTING, CONNECTED }
    enum class TtsState { IDLE, BUFFERING, PLAYING }
    enum class SttState { IDLE, LISTENING }

    private val _wsState = MutableStateFlow(WsState.DISCONNECTED)
    val wsState: StateFlow<WsState> = _wsState.asStateFlow()

    private val _ttsState = MutableStateFlow(TtsState.IDLE)
    val ttsState: StateFlow<TtsState> = _ttsState.asStateFlow()

    /**
     * Not exposed directly; it affects only derivedVoiceState.
     */
    private val _sttState = MutableStateFlow(SttState.IDLE)
    
    private val _kernelThinking = MutableStateFlow(false)
    private val _sessionError = MutableStateFlow<String?>(null)
    val sessionError: StateFlow<String?> = _sessionError.asStateFlow()

    private val _isControlledTeaching = MutableStateFlow(false)
    val isControlledTeaching: StateFlow<Boolean> = _isControlledTeaching.asStateFlow()

    private val _isQAMode = MutableStateFlow(false)
    val isQAMode: StateFlow<Boolean> = _isQAMode.asStateFlow()

    private val _isResponseWindowOpen = MutableStateFlow(false)
    val isResponseWindowOpen: StateFlow<Boolean> = _isResponseWindowOpen.asStateFlow()

    private val _flowState = MutableStateFlow(ExamConfig.IDLE)
    val flowState: StateFlow<ExamConfig> = _flowState.asStateFlow()

    private val _speechProgress = MutableStateFlow(0)
    val speechProgress: StateFlow<Int> = _speechProgress.asStateFlow()

    /**
     * -1 means no countdown is running, which is also the value clearCountdown and reset write.
     */
    private val _countdownSeconds = MutableStateFlow(-1)
    val countdownSeconds: StateFlow<Int> = _countdownSeconds.asStateFlow()

    /**
     * Precedence, highest first: error, disconnected, connecting, TTS playing, thinking, the
     * controlled-teaching gate, listening, then CONNECTED. Each call builds a new eagerly started
     * flow in the given scope, so callers should keep the one they get.
     */
    fun derivedVoiceState(scope: CoroutineScope): StateFlow<LessonPhase> = combine<Any?, LessonPhase>(
        _wsState, _ttsState, _sttState, _kernelThinking, _sessionError,
        _isControlledTeaching, _isQAMode, _isResponseWindowOpen
    ) { values ->
        val ws = values[0] as WsState
        val tts = values[1] as TtsState
        val stt = values[2] as SttState
        val thinking = values[3] as Boolean
        val error = values[4] as String?
        val teaching = values[5] as Boolean
        val qa = values[6] as Boolean
        val responseWindowOpen = values[7] as Boolean
        
        // Example: connected, TTS idle, STT listening, controlled teaching, no QA and the response
        // window closed gives IDLE. Opening the response window gives LISTENING instead.
        when {
            error != null -> LessonPhase.ERROR
            ws == WsState.DISCONNECTED -> LessonPhase.IDLE
            ws == WsState.CONNECTING -> LessonPhase.CONNECTING
            
            // SPEAKING takes priority over user input states
            tts == TtsState.PLAYING -> LessonPhase.SPEAKING
            thinking -> LessonPhase.THINKING
            
            // STRICT GATE: In controlled teaching (not QA) with the response
            // window closed, input is locked to IDLE.
            teaching && !qa && !responseWindowOpen -> LessonPhase.IDLE
            
            // If the gate is open, allow LISTENING
            stt == SttState.LISTENING -> LessonPhase.LISTENING
            
            else -> LessonPhase.CONNECTED
        }
    }.stateIn(scope, kotlinx.coroutines.flow.SharingStarted.Eagerly, LessonPhase.IDLE)

    // ── Actions ──────────────────────────────────────────────────────────────

    fun setWsConnecting() { _wsState.value = WsState.CONNECTING }
    fun setWsConnected() { _wsState.value = WsState.CONNECTED }
    fun setWsDisconnected() { _wsState.value = WsState.DISCONNECTED }

    fun setTtsBuffering() { _ttsState.value = TtsState.BUFFERING }
    fun setTtsPlaying() { _ttsState.value = TtsState.PLAYING }
    fun setTtsIdle() { _ttsState.value = TtsState.IDLE }

    fun setSttListening() { _sttState.value = SttState.LISTENING }
    fun setSttIdle() { _sttState.value = SttState.IDLE }

    fun setKernelThinking(thinking: Boolean) { _kernelThinking.value = thinking }
    
    fun setError(error: String?) { _sessionError.value = error }
    fun clearError() { _sessionError.value = null }

    fun setControlledTeaching(active: Boolean) { _isControlledTeaching.value = active }
    
    fun setQAMode(active: Boolean) { _isQAMode.value = active }
    
    fun setResponseWindowOpen(open: Boolean) { _isResponseWindowOpen.value = open }

    /**
     * Values are clamped, so 140 is stored as 100 and -5 as 0.
     */
    fun setSpeechProgress(progress: Int) { _speechProgress.value = progress.coerceIn(0, 100) }
    
    fun setFlowState(s: ExamConfig) { _flowState.value = s }
    
    fun setCountdown(seconds: Int) { _countdownSeconds.value = seconds }
    fun clearCountdown() { _countdownSeconds.value = -1 }

    /**
     * Restores every flag to its initial value, including the error, so a following connect starts
     * from IDLE.
     */
    fun reset() {
        _wsState.value = WsState.DISCONNECTED
        _ttsState.value = TtsState.IDLE
        _sttState.value = SttState.IDLE
        _kernelThinking.value = false
        _sessionError.value = null
        _isControlledTeaching.value = false
        _isQAMode.value = false
        _isResponseWindowOpen.value = false
        _flowState.value = ExamConfig.IDLE
        _speechProgress.value = 0
        _countdownSeconds.value = -1
    }

}

package com.beltedex.shared.voice

import com.beltedex.shared.store.TeachingPlanStore
import com.beltedex.shared.util.PlatformAudioPlayer
import com.beltedex.shared.util.PlatformMicCapture
import com.beltedex.shared.util.PlatformWebSocket
import com.beltedex.shared.util.createPlatformAudioPlayer
import com.beltedex.shared.util.createPlatformMicCapture
import com.beltedex.shared.util.createPlatformWebSocket
import time.MonotonicClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

class VoiceSessionManager(
    private val stateMachine: VoiceStateMachine,
    private val wsFactory: () -> PlatformWebSocket = { createPlatformWebSocket() },
    private val audioFactory: () -> PlatformAudioPlayer = { createPlatformAudioPlayer() },
    private val micFactory: () -> PlatformMicCapture = { createPlatformMicCapture() },
    private val micMuteStopsCapture: Boolean,
    private val gainRampScope: CoroutineScope? = null,
) {
    // Under SupervisorJob, a failure in one launched child does not cancel its siblings or the
    // scope.
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    // Unknown fields in inbound JSON are ignored instead of failing decoding.
    private val json: Json = Json { ignoreUnknownKeys = true }

    // Captured once at construction, as the base for monotonic timestamps of this instance.
    private val monotonicOrigin: Long = MonotonicClock.nowMillis()

    @Volatile private var ws: PlatformWebSocket? = null
    private var audio: PlatformAudioPlayer? = null
    @Volatile private var mic: PlatformMicCapture? = null

    private var sessionId: String = ""

    private var reconnectAttempts = 0
    private val maxReconnects = 14

    @Volatile private var terminalClosed = false

    @Volatile private var terminalClosedSid: String = ""

    private var lastWsUrl: String = ""
    private var lastToken: String = ""

    private var keepAliveJob: Job? = null
    private var reconnectJob: Job? = null
    private var messageProcessorJob: Job? = null

    // The default overflow policy applies, so a sender suspends once 64 messages are waiting.
    private val messageChannel: Channel<String> = Channel(
        capacity = 64,
    )

    private val audioQueue: Channel<ByteArray> = Channel(
        capacity = 200,
        onBufferOverflow = BufferOverflow.DROP_OLDEST, // oldest chunks go first when playback falls behind
    )

    private var language: String? = null

    private var currentCardSegments: Int = 0
    private var lastSegmentKey: String = ""

    // With no replay, emissions made while nothing is collecting are lost. The one extra slot lets
    // tryEmit succeed while a collector is briefly behind.
    private val _segmentAdvance = MutableSharedFlow<SegmentAdvancedMessage>(extraBufferCapacity = 1)
    val segmentAdvance: SharedFlow<SegmentAdvancedMessage> = _segmentAdvance.asSharedFlow()

    private val _questionPresent = MutableSharedFlow<QuestionPresentMessage>(extraBufferCapacity = 1)
    val questionPresent: SharedFlow<QuestionPresentMessage> = _questionPresent.asSharedFlow()

    private val _gradeResult = MutableSharedFlow<GradeResultMessage>(extraBufferCapacity = 1)
    val gradeResult: SharedFlow<GradeResultMessage> = _gradeResult.asSharedFlow()

    private val _loopEntered = MutableSharedFlow<LoopEnteredMessage>(extraBufferCapacity = 1)
    val loopEntered: SharedFlow<LoopEnteredMessage> = _loopEntered.asSharedFlow()

    private val _loopExited = MutableSharedFlow<LoopExitedMessage>(extraBufferCapacity = 1)
    val loopExited: SharedFlow<LoopExitedMessage> = _loopExited.asSharedFlow()

    private val _remediationPlay = MutableSharedFlow<RemediationPlayMessage>(extraBufferCapacity = 1)
    val remediationPlay: SharedFlow<RemediationPlayMessage> = _remediationPlay.asSharedFlow()

    private val _sessionComplete = MutableSharedFlow<SessionCompleteMessage>(extraBufferCapacity = 1)
    val sessionComplete: SharedFlow<SessionCompleteMessage> = _sessionComplete.asSharedFlow()


    private val _latestSnapshot = MutableStateFlow<SnapshotPayload?>(null)
    val latestSnapshot: StateFlow<SnapshotPayload?> = _latestSnapshot.asStateFlow()

    private val _latestSnapshotFrameSeq = MutableStateFlow(0L)
    val latestSnapshotFrameSeq: StateFlow<Long> = _latestSnapshotFrameSeq.asStateFlow()

    private val _sessionEndSummary = MutableStateFlow<SessionEndSummaryPayload?>(null)
    val sessionEndSummary: StateFlow<SessionEndSummaryPayload?> = _sessionEndSummary.asStateFlow()

    @Volatile private var lastAppliedGain: Float = 1.0f

    // This must be declared after scope, because property initializers run in declaration order.
    private val teachingPlanStore = TeachingPlanStore().also { it.attachScope(scope) }

    private val _teachingComplete = MutableSharedFlow<TeachingCompleteMessage>(extraBufferCapacity = 1)
    val teachingComplete: SharedFlow<TeachingCompleteMessage> = _teachingComplete.asSharedFlow()

    private val _cardTransition = MutableSharedFlow<CardTransitionMessage>(extraBufferCapacity = 1)
    val cardTransition: SharedFlow<CardTransitionMessage> = _cardTransition.asSharedFlow()

    private val _rawSegmentJson = MutableSharedFlow<JsonObject>(extraBufferCapacity = 1)
    val rawSegmentJson: SharedFlow<JsonObject> = _rawSegmentJson.asSharedFlow()

    private val _ttsStarted = MutableSharedFlow<TtsStartedMessage>(extraBufferCapacity = 1)
    val ttsStarted: SharedFlow<TtsStartedMessage> = _ttsStarted.asSharedFlow()

    private val _ttsEnded = MutableSharedFlow<TtsEndedMessage>(extraBufferCapacity = 1)
    val ttsEnded: SharedFlow<TtsEndedMessage> = _ttsEnded.asSharedFlow()

    // Four slots here, and in coachTurn, leave room for bursts that a single slot would drop under
    // tryEmit.
    private val _studentInputDropped = MutableSharedFlow<StudentInputDroppedMessage>(extraBufferCapacity = 4)
    val studentInputDropped: SharedFlow<StudentInputDroppedMessage> = _studentInputDropped.asSharedFlow()

    private val mcSeqRebaseEpoch = MutableStateFlow(0)

    private val _chatBullets = MutableStateFlow<List<String>>(emptyList())
    val chatBullets: StateFlow<List<String>> = _chatBullets.asStateFlow()

    private val _transcription = MutableStateFlow("")
    val transcription: StateFlow<String> = _transcription.asStateFlow()
    private val _partialTranscript = MutableStateFlow<String?>(null)
    val partialTranscript: StateFlow<String?> = _partialTranscript.asStateFlow()

    private val _turnPlaybackAnchorMs = MutableStateFlow<Long?>(null)
    val turnPlaybackAnchorMs: StateFlow<Long?> = _turnPlaybackAnchorMs.asStateFlow()
    private val _turnAudioAnchor = MutableStateFlow<Long?>(null)
    val turnAudioAnchor: StateFlow<Long?> = _turnAudioAnchor.asStateFlow()
    private val _uiExperiment = MutableStateFlow<String?>(null)
    val uiExperiment: StateFlow<String?> = _uiExperiment.asStateFlow()

    // These lambdas read sessionId and terminalClosed on each call, so telemetry follows later
    // changes without being rebuilt.
    private val uiTelemetry: UiTelemetry = UiTelemetry(
        scope,
        { sessionId },
        { !terminalClosed },
    )

    private val playheadClock = TurnPlayheadClock()

    @Volatile private var cancelFrozen: Boolean = false
    @Volatile private var underrunFrozen: Boolean = false
    private var underrunWatchJob: Job? = null
    private var bufferingGraceJob: Job? = null

    private var underrunFreezeMs: Long = 700L

    private val _turnTiming = MutableStateFlow<TurnTiming?>(null)
    private val turnTiming: StateFlow<TurnTiming?> = _turnTiming.asStateFlow()
    private val _turnTimingVersion = MutableStateFlow(0)
    private val turnTimingVersion: StateFlow<Int> = _turnTimingVersion.asStateFlow()
    private val _turnAudioState = MutableStateFlow(TurnAudioState.IDLE)
    private val turnAudioState: StateFlow<TurnAudioState> = _turnAudioState.asStateFlow()
    private val _turnAudioTransport = MutableStateFlow(TurnAudioTransport(TurnAudioState.IDLE, null))
    private val turnAudioTransport: StateFlow<TurnAudioTransport> = _turnAudioTransport.asStateFlow()

    @Volatile private var audioTransport: TurnAudioState = TurnAudioState.IDLE

    private var neverStartedIdleGraceMs: Long = 10_000L
    @Volatile private var audioFrameCount: Int = 0
    private var firstSegmentImageUrl: String? = null
    private var hasEmittedSegment = false

    private val _isPaused = MutableStateFlow(false)
    val isPaused: StateFlow<Boolean> = _isPaused.asStateFlow()

    private val pauseSyncGraceMs: Long = 2500L
    @Volatile private var beSolicitedMic: Boolean = false

    private val _coachTurn = MutableSharedFlow<CoachTurnMessage>(extraBufferCapacity = 4)
    val coachTurn: SharedFlow<CoachTurnMessage> = _coachTurn.asSharedFlow()

    private val _latestCoachTurn = MutableStateFlow<CoachTurnMessage?>(null)
    val latestCoachTurn: StateFlow<CoachTurnMessage?> = _latestCoachTurn.asStateFlow()

    private val _kernelFillerText = MutableStateFlow<String?>(null)
    val kernelFillerText: StateFlow<String?> = _kernelFillerText.asStateFlow()

    private val _connectionState = MutableStateFlow("connected")
    val connectionState: StateFlow<String> = _connectionState.asStateFlow()

    private var cardId: String = ""
    private var conceptName: String = ""
    private var conceptId: String = ""
    private var goalId: Int = 0
    private var clientAppVersion: String? = null
    private var initialSpeed: Float = 1.0f

    private val INBOUND_LIVENESS_TIMEOUT_MS = 75_000L

    private val DROPPED_UTTERANCE_RECENT_MS = 4_000L
    private val _droppedUtteranceNotice = MutableStateFlow(false)
    val droppedUtteranceNotice: StateFlow<Boolean> = _droppedUtteranceNotice.asStateFlow()

    private var clientSeq: Int = 0

    private var lastServerSeq: Int = 0

    private val micKeepaliveMarker: ByteArray = byteArrayOf(0)

    private val lastPlayedTurnId = MutableStateFlow<String?>(null)

    @Volatile private var alwaysListenEnabled: Boolean = true

    private var ttsPlaybackJob: Job? = null
    private val TTS_AUDIBLE_TAIL_MS = 500L
    private var gainRampJob: Job? = null
    @Volatile private var gainRampTarget: Float? = null

    var lastSetSpeed: Float? = null

    private var isMuted: Boolean = false

    private var partialClearJob: Job? = null

    @Volatile private var authRetryUsed: Boolean = false

    @Volatile private var zeroFrame: ByteArray = ByteArray(0)

    private var isFirstChunk = true

    private val FADE_SAMPLES = 1200

    // Reverse lookup for the standard Base64 alphabet; -1 marks characters outside it.
    private val b64Table: IntArray = IntArray(128) { -1 }.also { table ->
        for (i in 0 until 64) {
            table["ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"[i].code] = i
        }
    }

    @Volatile private var activeAudioTurnId: String? = null

    @Volatile private var audioTransportTurnId: String? = null

    private val micGateMutex = Mutex()

    private val TTS_HOLD_MAX_MS = 120_000L

    @Volatile private var ttsCaptureHold: Boolean = false

    private var ttsHoldKeepaliveJob: Job? = null

    @Volatile private var micAecActive: Boolean = false

    @Volatile private var lastMicVoiceAtMs: Long = 0L

    @Volatile private var lastMicChunkAtMs: Long = 0L

    private var micWatchdogJob: Job? = null

    private val MIC_WATCHDOG_INTERVAL_MS = 1000L

    private val MIC_STALL_MS = 3000L

    @Volatile private var lastMicKeepaliveAtMs: Long = 0L

    @Volatile private var micFramesDuringTts: Int = 0

    @Volatile private var micFramesZeroedNoAec: Int = 0

    @Volatile private var onStudentProduction: (() -> Unit)? = null

    @Volatile private var onStudentLevel: ((Float) -> Unit)? = null

    @Volatile private var ttsCaptureHoldSinceMs: Long = 0L

    @Volatile private var lastSnapshotSeq: Long = 0L

    @Volatile private var lastAckedTurnId: String? = null

    @Volatile private var playbackAnchorTurnId: String? = null

    @Volatile private var lastInboundAtMs: Long = 0L

    @Volatile private var sessionConnectAtMs: Long = 0L

    @Volatile private var ttfaReported: Boolean = false

    @Volatile private var capacityRetryCount: Int = 0

    @Volatile private var capacityWaitStartMs: Long = 0L

    @Volatile private var reconnectEpisodeStartMs: Long = 0L

    @Volatile private var lastAudioWriteAtMs: Long = 0L

    @Volatile private var lastAudioChunkReceivedAtMs: Long = 0L

    @Volatile private var pauseToggleAtMs: Long = 0L

    // The mic starts muted, and _isMicMutedFlow starts true to match. Both must change together.
    @Volatile private var isMicMuted: Boolean = true

    private val _isMicMutedFlow = MutableStateFlow(true)
    val isMicMutedFlow: StateFlow<Boolean> = _isMicMutedFlow.asStateFlow()
    @Volatile private var _isInMasteryLoop: Boolean = false

    private var replayAssetBase: String = ""

    private fun ackTurnPlayed(turnId: String) {
        // Blank ids and a repeat of the last acked id return early, so each turn sends
        // client.turn_played at most once in a row.
        if (turnId.isBlank() || turnId == lastAckedTurnId) return
        lastAckedTurnId = turnId
        lastPlayedTurnId.value = turnId
        // Transport state and capture hold are cleared before the server is told the turn was
        // played, so later messages see an idle player.
        setAudioTransport(TurnAudioState.IDLE)
        updateTtsCaptureHold(false, "turn_played_drain")
        sendRaw("{\"type\":\"client.turn_played\",\"turn_id\":\"$turnId\"}")
    }

    // Linear fade-in over the first FADE_SAMPLES 16-bit little-endian PCM samples.
    private fun applyFadeInInPlace(pcm: ByteArray) {
        // Bytes are read as 16-bit little-endian pairs, and an odd trailing byte is left
        // untouched. With a 1000-byte chunk, sampleCount is 500 and the fade spans the whole
        // chunk.
        val sampleCount = pcm.size / 2
        val fadeSamples = minOf(FADE_SAMPLES, sampleCount)
        for (i in 0 until fadeSamples) {
            // The gain rises from 0 toward (fadeSamples-1)/fadeSamples, so sample 0 is silenced
            // and the full gain is never reached inside the window. With 1200 fade samples, sample
            // 600 is scaled by 0.5.
            val gain = i.toFloat() / fadeSamples
            val lo = i * 2
            val hi = lo + 1
            if (hi >= pcm.size) break
            // The low byte is masked to 0..255, but the high byte keeps its sign when widened, so
            // the shift yields a signed value in -32768..32767.
            val sample = ((((pcm[lo].toInt() and 0xff) or (pcm[hi].toInt() shl 8)) * gain).toInt())
                .coerceIn(-32768, 32767)
            pcm[lo] = (sample and 0xff).toByte()
            // Only the low 8 bits survive toByte, so shr 8 stores the high byte of the scaled
            // sample.
            pcm[hi] = (sample shr 8).toByte()
        }
    }

    private fun applyMicCaptureGateAsync(reason: String) {
        // This returns at once. The mutex applies concurrent gate requests one at a time on the IO
        // dispatcher, in the order they take the lock.
        scope.launch(Dispatchers.IO) {
            micGateMutex.withLock {
                applyMicCaptureGate(reason)
            }
        }
    }
}

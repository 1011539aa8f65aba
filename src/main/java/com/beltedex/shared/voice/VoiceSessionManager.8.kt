package com.beltedex.shared.voice

import com.beltedex.shared.util.Log
import com.beltedex.shared.util.PlatformAudioPlayer
import com.beltedex.shared.util.PlatformMicCapture
import com.beltedex.shared.util.PlatformWebSocket
import com.beltedex.shared.util.TokenRegistry
import com.beltedex.shared.util.currentTimeMillis
import com.beltedex.shared.util.getPlatformMicMuteStopsCapture
import kotlin.concurrent.Volatile
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

// -- Data classes ---------------------------------------------------------------

data class SeekResult(
    val hasWindow: Boolean,
    val backEndMs: Long = 0L,
    val frontEndMs: Long = 0L,
    val targetSegmentKey: String? = null,
    val targetLocalMs: Long = 0L,
)
data class HealthDiagnostic(val label: String, val ok: Boolean, val detail: String)
data class TurnTiming(
    val text: TurnTextTiming,
    val audioStartMs: Long? = null,
    val audioDurationMs: Long? = null,
)

/**
 * Classifies a session socket close code that will never succeed on redial.
 * Returns null for any other code.
 *
 *  - 4009 -> SessionNotFound
 *  - 4010 -> UnsupportedServer
 *  - 4011 -> RoleMismatch
 */
internal fun classifySessionTerminalClose(code: Int): SessionEndedReason? = when (code) {
    /**
     * These codes are terminal, so a redial would not succeed.
     */
    4009 -> SessionEndedReason.SessionNotFound
    4010 -> SessionEndedReason.UnsupportedServer
    4011 -> SessionEndedReason.RoleMismatch
    else -> null
}

// -- WS message DTOs ----------------------------------------------------------

@Serializable
internal data class WsBase(val type: String, val event_v: Int? = null)

@Serializable
internal data class WsTtsStart(
    val type: String,
    val audio_channel: String? = null,
    val format: String? = null,
    val sample_rate: Int? = null,
    val channels: Int? = null,
    val turn_id: String? = null,
    val segment_idx: Int? = null,
    val mode: String? = null,
    val segment_key: String? = null,
    val local_start_ms: Long? = null,
    val client_turn_id: String? = null,
)

@Serializable
internal data class WsAudioHeader(
    val codec: String? = null,
    val audioChannelId: String? = null,
    val audioChannel: String? = null,
    val turnId: String? = null,
    val segmentIdx: Int? = null,
)

@Serializable
internal data class WsVoiceCaption(
    val type: String,
    val text: String? = null,
    val turn_id: String? = null,
    val persona: String? = null,
    val continuation: Boolean? = null,
)

@Serializable
internal data class WsTtsEnd(
    val type: String,
    val audio_channel: String? = null,
    val onAllComplete: Boolean? = null,
)

@Serializable
internal data class WsErrorMsg(
    val type: String,
    val audio_channel: String? = null,
    val code: String? = null,
    val message: String? = null,
)

@Serializable
internal data class WsUiSnapshot(
    val type: String,
    val data: JsonElement? = null,
    val frame_seq: Long? = null,
)

@Serializable
internal data class WsActiveWindowsUpdate(
    val type: String,
    val chat: JsonElement? = null,
    val options: JsonElement? = null,
    val code: JsonElement? = null,
    val profile: JsonElement? = null,
    val visualData: JsonElement? = null,
    val images: JsonElement? = null,
    val actions: JsonElement? = null,
)

@Serializable
internal data class WsErrorEnvelope(
    val type: String,
    val code: String? = null,
    val message: String? = null,
    val detail: String? = null,
)

@Serializable
internal data class FormatePayload(
    val format: String? = null,
    val sample_rate: Int? = null,
    val channels: Int? = null,
)

@Serializable
internal data class WsCardPausedPayload(
    val type: String,
    val directive: String? = null,
    val intent: String? = null,
    val reason: String? = null,
    val trigger_source: String? = null,
)

@Serializable
internal data class WsCardTransitionPayload(
    val type: String,
    val reason: String? = null,
    val trigger_source: String? = null,
)

/**
 * Wire frame
 * `{ type: "ui_hint", hint: { component_key, scene, priority, idempotency_key } }`
 */
@Serializable
internal data class WsUiHintEnvelope(
    val type: String,
    val hint: WsUiHintBody? = null,
)

@Serializable
internal data class WsUiHintBody(
    val component_key: String? = null,
    val scene: String? = null,
    val priority: String? = null,
    val idempotency_key: String? = null,
)

/**
 * Per-segment UI envelope `{ ui: ... }`. The component is kept un-parsed.
 */
@Serializable
internal data class WsUiPushEnvelope(
    val type: String,
    val ui: JsonElement? = null,
    val ui_version: String? = null,
)

@Serializable
internal data class StandardizedVoicePayload(
    val schema: StandardizedVoiceSchema,
)
@Serializable
internal enum class StandardizedVoiceSchema {
    @SerialName("chunk")
    CHUNK,

    @SerialName("segment_end")
    SEGMENT_END,

    @SerialName("student_cue")
    STUDENT_CUE,

    @SerialName("meta")
    META,
}
@Serializable
internal data class WsVoiceControlEnvelope(
    val type: String,
    val impulse: String? = null,
    val params: JsonObject? = null,
    val tool_name: String? = null,
    val tool_call_id: String? = null,
    val result: String? = null,
    val payload: StandardizedVoicePayload? = null,
    val trigger_source: String? = null,
    val session_id: String? = null,
    val event: String? = null,
)
@Serializable
internal data class WsQaRequestedPayload(
    val payload: JsonElement? = null,
)

@Serializable
internal data class WsStreamErrorPayload(
    val payload: JsonElement? = null,
)

/** Extracts the chat list from an `active_windows_update` chat branch. */
internal fun parseQaQueueJson(chatBranch: JsonElement?): JsonArray {
    /**
     * A chat branch can be a bare array or an object wrapping an array under data. Anything else
     * yields an empty array.
     */
    if (chatBranch == null) return JsonArray(emptyList())
    return when (chatBranch) {
        is JsonArray -> chatBranch
        is JsonObject -> (chatBranch["data"] as? JsonArray) ?: JsonArray(emptyList())
        else -> JsonArray(emptyList())
    }
}

internal fun isActiveWindowsPayloadEmpty(ui: ActiveWindowsUi): Boolean {
    if (ui.options.isNotEmpty()) return false
    if (ui.code.isNotEmpty()) return false
    if (ui.profile.isNotEmpty()) return false
    if (ui.visual.isNotEmpty()) return false
    // An empty chat array still counts as content. Only JsonNull, together with all lists empty,
    // makes the payload empty.
    if (ui.chatBranch !is JsonNull) return false
    return true
}

// --- Transport-neutral chunk processing ---

/**
 * Commit-or-strand check for a flat row in `chunks[]`.
 *
 * A row is committed iff ALL of:
 *   - `text` is non-blank (not whitespace-only)
 *   - `speak_ts_ms` is non-null
 *   - `duration_ms` is non-null
 *   - `word_boundaries[]` is an array (may be empty)
 *   - `lang` is non-blank
 *
 * Returns null if committed; returns the [ChunkStrandReason] if stranded.
 *
 * Rows without `type` must not carry `turn_id`/`seq`; rows with `type` must
 * carry both. Anything else is a partial wrapper and is stranded.
 */
internal fun classifyChunkStrand(row: JsonObject): ChunkStrandReason? {
    val hasType = row.containsKey("type")
    val hasTurnIdRow = row.containsKey("turn_id")
    val hasSeqRow = row.containsKey("seq")
    // A row with turn_id or seq but no type, or with type but lacking either turn_id or seq, is a
    // partial wrapper. This is checked before any content field.
    if (!hasType && (hasTurnIdRow || hasSeqRow)) return ChunkStrandReason.PARTIAL_WRAPPER
    if (hasType && (!hasTurnIdRow || !hasSeqRow)) return ChunkStrandReason.PARTIAL_WRAPPER

    val text = row["text"]?.jsonPrimitive?.contentOrNull
    if (text.isNullOrBlank()) return ChunkStrandReason.EMPTY_TEXT

    // An explicit JSON null counts as missing. A non-primitive value makes jsonPrimitive throw
    // instead of returning a strand reason.
    val speakTs = row["speak_ts_ms"]?.jsonPrimitive?.longOrNull
    if (speakTs == null) return ChunkStrandReason.MISSING_SPEAK_TS

    val dur = row["duration_ms"]?.jsonPrimitive?.longOrNull
    if (dur == null) return ChunkStrandReason.MISSING_DURATION

    val wb = row["word_boundaries"]
    // Any array passes, including an empty one.
    if (wb == null || wb !is JsonArray) return ChunkStrandReason.MISSING_WORD_BOUNDARIES

    val lang = row["lang"]?.jsonPrimitive?.contentOrNull
    if (lang.isNullOrBlank()) return ChunkStrandReason.MISSING_LANG

    return null
}

/**
 * Splits a single `stream[]` array into the object rows to forward and a flag
 * telling whether any row was stranded. Each stranded row's reason name is
 * passed to [strandedReason]; non-object entries are skipped.
 *
 * Rows carrying `audio_channel` are forwarded without the strand check.
 */
internal fun splitAudioAndTextRows(
    stream: JsonArray,
    strandedReason: (String) -> Unit,
): Pair<List<JsonObject>, Boolean> {
    val accepted = mutableListOf<JsonObject>()
    var hasStrand = false
    for (entry in stream) {
        // Non-object entries are skipped without setting the strand flag.
        val obj = entry as? JsonObject ?: continue
        // Key presence alone marks a row as audio, even when the value is JSON null.
        val isAudio = obj["audio_channel"] != null || obj.containsKey("audio_channel")
        if (isAudio) {
            // Audio frames skip the strand check.
            accepted.add(obj)
            continue
        }
        val reason = classifyChunkStrand(obj)
        if (reason != null) {
            hasStrand = true
            strandedReason(reason.name)
            continue
        }
        accepted.add(obj)
    }
    // The flag is true if any row was stranded, even when other rows were accepted. Stranded rows
    // are never in the returned list.
    return accepted to hasStrand
}

/**
 * Converts each row's `data` object to playback chunk JSON, in wire order.
 * Rows without an object `data` or that don't parse are skipped.
 */
internal fun IterableChunksToPlaybackSpecJsonList(stream: Iterable<JsonObject>): List<String> {
    val out = ArrayList<String>()
    for (obj in stream) {
        val inner = obj["data"]
        // A row whose data is absent or not an object, or fails to parse, produces no entry, so
        // the output can be shorter than the input.
        if (inner is JsonObject) {
            val m = ChunkRowParser.parseChunkRow(inner)
            if (m != null) {
                out.add(ChunkRowParser.IterableChunksToPlaybackSpecJsonList(m))
            }
        }
    }
    return out
}

/**
 * Returns [frame] without its `turn_id` and `segment_key` fields; the frame
 * itself when it has neither.
 */
internal fun normalizeVoiceError(frame: JsonObject): JsonObject {
    // Returns the same instance when there is nothing to strip. Otherwise a new object is built in
    // the original key order.
    if (!frame.containsKey("turn_id") && !frame.containsKey("segment_key")) return frame
    val out = LinkedHashMap<String, JsonElement>()
    for ((k, v) in frame) {
        if (k != "turn_id" && k != "segment_key") out[k] = v
    }
    return JsonObject(out)
}

// Sanitizing of retry lifecycle frames.
internal const val RETRY_MAX_INFLIGHT: Int = 3
private val RETRY_REJECT_SCOPE_KEYS: Set<String> = setOf("turn_id", "segment_key")

internal fun sanitizeRetryLifecycleFrame(
    frame: JsonObject,
    type: String,
    onInvariant: (code: String, reason: String) -> Unit,
): JsonObject? {
    // Both retry lifecycle types must not carry turn_id or segment_key. A key counts even when its
    // value is JSON null.
    if ((type == "segment_retry_requested" || type == "retry_skipped") &&
        RETRY_REJECT_SCOPE_KEYS.any { it in frame }
    ) {
        onInvariant("inv_5", "retry lifecycle scope fields present")
        return null
    }

    // retry_skipped frames without scope keys pass through unchanged. Only segment_retry_requested
    // gets the inflight checks.
    if (type != "segment_retry_requested") return frame

    // A frame missing data, payload or the inflight field is forwarded unchanged, not rejected.
    val data = frame["data"] as? JsonObject ?: return frame
    val payload = data["payload"] as? JsonObject ?: return frame
    val inflightVal = payload["retry_attempts_inflight"] ?: return frame
    // longOrNull parses the primitive's content, so a quoted "2" is accepted. A fractional 2.5 or
    // a non-numeric value is rejected as inv_4.
    val inflight = (inflightVal as? JsonPrimitive)?.longOrNull
    if (inflight == null) {
        onInvariant("inv_4", "retry_attempts_inflight not integer")
        return null
    }
    if (inflight < 0L) {
        onInvariant("inv_1", "retry_attempts_inflight < 0")
        return null
    }
    // The accepted range is 0 to 3 inclusive. For example, 3 passes and 4 is rejected as inv_2.
    if (inflight > RETRY_MAX_INFLIGHT.toLong()) {
        onInvariant("inv_2", "retry_attempts_inflight > max")
        return null
    }

    // The frame is rebuilt so that retry_attempts_inflight is written back as a numeric primitive.
    // For example, "2" becomes 2. All other keys and their order are kept.
    val out = LinkedHashMap<String, JsonElement>()
    for ((k, v) in frame) {
        val nextData = if (k == "data") {
            val innerOut = LinkedHashMap<String, JsonElement>()
            for ((ik, iv) in data) {
                if (ik == "payload") {
                    // Map plus overrides the existing key in place, so the payload's key order is
                    // unchanged.
                    innerOut[ik] = JsonObject(payload + mapOf("retry_attempts_inflight" to JsonPrimitive(inflight)))
                } else {
                    innerOut[ik] = iv
                }
            }
            JsonObject(innerOut)
        } else {
            v
        }
        out[k] = nextData
    }
    return JsonObject(out)
}

/**
 * Returns the current time and the round trip time since [origMs], never negative.
 */
@OptIn(ExperimentalTime::class)
internal fun wsPongTimestampAndRtt(origMs: Long): Pair<Long, Long> {
    val nowMs = Clock.System.now().toEpochMilliseconds()
    // Clamped so a clock behind origMs gives 0. For example, origMs 5,000 and now 4,200 gives an
    // RTT of 0, not -800.
    val heartbeatRttMs = (nowMs - origMs).coerceAtLeast(0L)
    return nowMs to heartbeatRttMs
}

class VoiceSessionManager(
    private val stateMachine: VoiceStateMachine,
    audioPlayerFactory: () -> PlatformAudioPlayer = { PlatformAudioPlayer() },
    micCaptureFactory: () -> PlatformMicCapture = { PlatformMicCapture() },
    clock: () -> Long = { currentTimeMillis() },
    micMuteStopsCapture: Boolean = getPlatformMicMuteStopsCapture(),
    scope: CoroutineScope? = null,
) {
    @Volatile
    private var _isInMasteryLoop: Boolean = false
    private var audio: PlatformAudioPlayer? = null
    @Volatile
    private var authRetryUsed: Boolean = false
    @Volatile
    private var capacityRetryCount: Int = 0
    @Volatile
    internal var capacityWaitStartMs: Long = 0L
    var clientAppVersion: String? = null
    var firstSegmentImageUrl: String? = null
    var goalId: Int = 0
    private var hasEmittedSegment: Boolean = false
    private var isMuted: Boolean = false
    var language: String? = null
    @Volatile
    internal var lastAudioChunkReceivedAtMs: Long = 0L
    @Volatile
    internal var lastAudioWriteAtMs: Long = 0L
    @Volatile
    internal var lastMicVoiceAtMs: Long = 0L
    internal var lastSetSpeed: Float? = null
    @Volatile
    private var lastSnapshotSeq: Long = 0L
    @Volatile
    internal var mic: PlatformMicCapture? = null
    @Volatile
    var onStudentLevel: ((Float) -> Unit)? = null
    @Volatile
    var onStudentProduction: (() -> Unit)? = null
    @Volatile
    private var pauseToggleAtMs: Long = 0L
    @Volatile
    internal var playbackAnchorTurnId: String? = null
    internal var reconnectAttempts: Int = 0
    private var reconnectJob: Job? = null
    @Volatile
    private var terminalClosed: Boolean = false
    @Volatile
    internal var ws: PlatformWebSocket? = null
    // Without a caller scope, a SupervisorJob keeps one failing child from cancelling the others.
    internal val scope: CoroutineScope = scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Default)
    internal var sessionId: String = ""
    @Volatile
    private var terminalClosedSid: String? = null
    internal var lastWsUrl: String = ""
    internal var lastToken: String = ""
    @Volatile
    internal var isMicMuted: Boolean = false
    private val _isMicMutedFlow = MutableStateFlow(false)
    private var lastSegmentKey: String = ""
    private val _segmentAdvance = MutableSharedFlow<String>()
    internal val _latestSnapshot = MutableStateFlow<SessionView?>(null)
    private val _latestSnapshotFrameSeq = MutableStateFlow(0L)
    @Volatile
    internal var lastAppliedGain: Float = 1.0f
    private val _studentInputDropped = MutableSharedFlow<String>(extraBufferCapacity = 16)
    private val _chatBullets = MutableStateFlow<List<String>>(emptyList())
    internal val _turnPlaybackAnchorMs = MutableStateFlow<Long?>(null)
    private val _turnAudioAnchor = MutableStateFlow<Long?>(null)
    private val playheadClock = TurnPlayheadClock()
    internal var underrunFreezeMs: Long = 0L
    private val _turnTiming = MutableStateFlow<TurnTiming?>(null)
    private val _turnTimingVersion = MutableStateFlow(0)
    internal var neverStartedIdleGraceMs: Long = 0L
    internal val _connectionState = MutableStateFlow("disconnected")
    var cardId: String = ""
    var conceptName: String = ""
    var conceptId: String = ""
    var initialSpeed: Float = 1.0f
    private val lastPlayedTurnId = MutableStateFlow<String?>(null)
    @Volatile
    internal var alwaysListenEnabled: Boolean = false
    private val TTS_AUDIBLE_TAIL_MS: Long = 250L
    private var replayAssetBase: String? = null

    /** Decides what to do with a captured mic frame at [nowMs]. */
    internal fun micFrameGateAction(nowMs: Long): MicGateAction {
        // Mute and a closed floor are checked first, so they drop frames even when always-listen
        // is on.
        if (isMicMuted) {
            return MicGateAction.DROP
        }
        if (!floorOpenForStudent()) {
            return MicGateAction.DROP
        }
        val ttsPlaying = stateMachine.ttsState.value == VoiceStateMachine.TtsState.PLAYING
        if (ttsPlaying && !alwaysListenEnabled) {
            return MicGateAction.DROP
        }
        if (!ttsPlaying) {
            val audio = this.audio
            // With TTS idle, frames go out unaltered only once the player is absent or drained and
            // at least 250 ms have passed since the last audio write. For example, with the last
            // write at 10,000 and now at 10,200, the check fails and the frame falls through to
            // the echo-cancellation test below.
            if ((audio == null || audio.isDrained()) && nowMs - lastAudioWriteAtMs >= TTS_AUDIBLE_TAIL_MS) {
                return MicGateAction.SEND
            }
        }
        // Without echo cancellation, frames are replaced by silence while TTS may be audible.
        val mic = this.mic
        // Reaching here means either TTS is playing with always-listen on, or the TTS tail may
        // still be audible. In both cases a missing mic or inactive AEC yields SEND_ZEROS rather
        // than DROP.
        if (mic == null || !mic.aecActive) {
            return MicGateAction.SEND_ZEROS
        }
        return MicGateAction.SEND
    }

    internal fun noteStudentInputDropped(reason: String) {
        // tryEmit never suspends. With no collectors, or a full 16-slot buffer, the reason is
        // dropped.
        _studentInputDropped.tryEmit(reason)
    }

    fun pause() {
        Log.d("VoiceSession", "Pause (v2)")
        // Audio is stopped and TTS set idle before the paused state is applied and "pause" is
        // sent.
        forceStopAudio()
        stateMachine.setTtsIdle()
        applyPausedState(true, "pause_tap")
        pauseToggleAtMs = currentTimeMillis()
        sendStudentInput("pause")
        disableMicSend("pause")
    }

    fun pauseForBackground() {
        Log.d("VoiceSession", "pauseForBackground: pausing + stopping mic capture")
        // Backgrounding also shuts down mic capture, while transient focus loss keeps capture
        // running.
        pause()
        shutdownMicCapture()
    }

    fun pauseForTransientFocusLoss() {
        Log.d("VoiceSession", "pauseForTransientFocusLoss: pause TTS, keep mic capture warm")
        pause()
    }

    fun playheadMs(nowMs: Long): Long {
        return playheadClock.positionMs(nowMs)
    }

    fun readyForNext() {
        sendStudentInput("continue")
    }

    fun rejoin() {
        // Once a 4009, 4010 or 4011 close has been recorded, the student cannot redial this
        // session.
        if (terminalClosed) {
            Log.w(
                "VoiceSession",
                "rejoin ignored \u2014 session $terminalClosedSid was terminally closed (4009/4010/4011)",
            )
            return
        }
        val ws = this.ws
        if (ws != null && ws.isConnected()) {
            return
        }
        if (!lastWsUrl.isBlank() && !sessionId.isBlank()) {
            Log.d("VoiceSession", "rejoin: student-initiated redial (attempt budget reset)")
            // Retry budgets are reset only for a student-initiated redial.
            reconnectAttempts = 0
            capacityWaitStartMs = 0L
            capacityRetryCount = 0
            authRetryUsed = false
            // A blank registry token keeps the previously used lastToken.
            val accessToken = TokenRegistry.accessToken.takeUnless { it.isBlank() }
            if (accessToken != null) {
                lastToken = accessToken
            }
            _connectionState.value = "reconnecting"
            stateMachine.clearError()
            stateMachine.setWsConnecting()
            // Cancelling first means at most one redial job from this path is running.
            reconnectJob?.cancel()
            reconnectJob = this.scope.launch {
                // State is re-checked inside the job because the socket may have connected between
                // launch and execution.
                if (!lastWsUrl.isBlank() && !sessionId.isBlank()) {
                    val socket = this@VoiceSessionManager.ws
                    if (socket != null && socket.isConnected()) {
                        return@launch
                    }
                    // The old socket is closed and cleared before the drain and connect.
                    this@VoiceSessionManager.ws?.close()
                    this@VoiceSessionManager.ws = null
                    drainMessageChannel()
                    connect(lastWsUrl, lastToken, sessionId, true)
                }
            }
            return
        }
        Log.w("VoiceSession", "rejoin ignored \u2014 nothing to redial")
    }

    internal fun replayResetIngest() {
        lastSegmentKey = ""
        hasEmittedSegment = false
        _chatBullets.value = emptyList()
        clearPartialTranscript()
        lastSnapshotSeq = 0L
        _latestSnapshot.value = null
        _latestSnapshotFrameSeq.value = 0L
        playbackAnchorTurnId = null
        playheadClock.clear()
        _turnPlaybackAnchorMs.value = null
        _turnAudioAnchor.value = null
        lastPlayedTurnId.value = null
        _turnTiming.value = null
        // The version is bumped even though timing is now null, so collectors see a change.
        _turnTimingVersion.value = _turnTimingVersion.value + 1
        setAudioTransport(TurnAudioState.IDLE, null)
    }

    internal fun replaySegmentSubscriptions(): StateFlow<Int> {
        return _segmentAdvance.subscriptionCount
    }

    internal fun replaySetAssetBase(httpBase: String) {
        // Whitespace and trailing slashes are removed. For example, "base/ " becomes "base".
        replayAssetBase = httpBase.trim().trimEnd('/')
    }

    internal fun replaySetAudioTransport(state: TurnAudioState, turnId: String?) {
        setAudioTransport(state, turnId)
    }

    fun resume() {
        Log.d("VoiceSession", "Resume (v2)")
        applyPausedState(false, "resume_tap")
        pauseToggleAtMs = currentTimeMillis()
        stateMachine.setTtsIdle()
        sendStudentInput("resume")
        // After resume, mic send reopens only for an unmuted always-listen session. Otherwise it
        // stays disabled.
        if (alwaysListenEnabled && !isMicMuted) {
            enableMicSend("resume_always_on")
        } else {
            disableMicSend("resume")
        }
        stateMachine.setQAMode(false)
        stateMachine.setResponseWindowOpen(false)
    }

    fun retryMic() {
        // && binds tighter than ||, so this returns when muted, or when TTS is playing without
        // always-listen.
        if (isMicMuted ||
            stateMachine.ttsState.value == VoiceStateMachine.TtsState.PLAYING && !alwaysListenEnabled
        ) {
            return
        }
        enableMicSend("retry_mic")
        stateMachine.setSttListening()
    }

    fun setAlwaysListen(on: Boolean) {
        alwaysListenEnabled = on
        Log.d("VoiceSession", "setAlwaysListen on=$on")
        // Turning always-listen on during TTS playback does not enable send now. Turning it off
        // never disables send here.
        if (on && stateMachine.ttsState.value != VoiceStateMachine.TtsState.PLAYING) {
            enableMicSend("always_listen_on")
        }
    }

    fun setInMasteryLoop(inMasteryLoop: Boolean) {
        _isInMasteryLoop = inMasteryLoop
    }

    fun setMicMuted(muted: Boolean) {
        // Setting the current value is a no-op. A mute returns before the state machine is moved
        // to listening.
        if (isMicMuted != muted) {
            isMicMuted = muted
            _isMicMutedFlow.value = muted
            Log.d("VoiceSession", "Mic mute set: $muted")
            if (muted) {
                applyMicCaptureGateAsync("mute")
                return
            }
            applyMicCaptureGateAsync("unmute")
            if (stateMachine.ttsState.value != VoiceStateMachine.TtsState.PLAYING) {
                stateMachine.setSttListening()
            }
        }
    }

    fun setSpeed(speed: Float) {
        // For example, 3.0 is sent as 2.0 and 0.2 as 0.5. lastSetSpeed keeps the clamped value
        // even when no socket exists.
        val clamped = speed.coerceIn(0.5f, 2.0f)
        lastSetSpeed = clamped
        sendRaw("{\"type\":\"client.set_speed\",\"speed\":$clamped}")
        Log.d("VoiceSession", "client.set_speed $clamped connected=${ws != null}")
    }

    fun startTeaching() {
        sendStudentInput("continue")
    }

    fun stopAndDisconnect() {
        Log.d("VoiceSession", "stopAndDisconnect: clean background shutdown")
        val ws = this.ws
        // "stop" is sent only over a connected socket. A send failure is logged, and disconnect
        // still runs.
        if (ws != null && ws.isConnected()) {
            try {
                sendStudentInput("stop")
            } catch (e: Exception) {
                Log.w("VoiceSession", "stopAndDisconnect: stop send failed: ${e.message}")
            }
        }
        disconnect()
    }

    fun submitAnswer(
        questionId: String,
        answer: String,
        responseTime: Float,
        isMicroCheck: Boolean,
        confidence: String?,
    ) {
        Log.d(
            "VoiceSession",
            "Submit answer (v2): $questionId -> $answer (isMicroCheck=$isMicroCheck confidence=$confidence)",
        )
        sendStudentInput("choice", questionId = questionId, answer = answer, confidence = confidence)
    }

    fun toggleMicMute() {
        setMicMuted(!isMicMuted)
    }

    fun toggleMute() {
        isMuted = !isMuted
        // Reapplying the last gain makes the new mute flag take effect without a new gain value.
        applyVolume(lastAppliedGain)
    }

    fun toggleStudentMic() {
        // Without a snapshot, the mode is treated as always_on, so the tap toggles mic mute
        // instead of QA.
        val voiceMode = _latestSnapshot.value?.voiceMode ?: "always_on"
        if (voiceMode == "always_on") {
            toggleMicMute()
            return
        }
        if (stateMachine.isQAMode.value) {
            exitQA()
            return
        }
        enterQA()
    }

    fun utterance(text: String, confidence: String?) {
        // Blank utterances are never sent.
        if (text.isBlank()) {
            return
        }
        Log.d("VoiceSession", "Utterance (v2): " + text.take(40))
        sendStudentInput("utterance", text, confidence = confidence)
    }

    enum class MicGateAction {
        DROP,
        SEND_ZEROS,
        SEND,
    }
}
